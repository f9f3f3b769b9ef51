// Stand-in for the card reader SDK (not served by any registry): one answer from the reader, its data
// and its status words SW1 SW2.
package com.raltevan.sdk.miura.response;

public class PEDResponse {
    private byte sw1;
    private byte sw2;
    private byte[] data;
    private int length;
    private boolean solicited;

    public byte getSw1() {
        return sw1;
    }

    public void setSw1(byte sw1) {
        this.sw1 = sw1;
    }

    public byte getSw2() {
        return sw2;
    }

    public void setSw2(byte sw2) {
        this.sw2 = sw2;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public boolean isSolicited() {
        return solicited;
    }

    public void setSolicited(boolean solicited) {
        this.solicited = solicited;
    }
}
