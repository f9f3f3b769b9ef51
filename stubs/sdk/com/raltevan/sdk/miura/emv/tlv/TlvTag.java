// Stand-in for the card reader SDK (not served by any registry): a BER-TLV tag (one or more bytes).
package com.raltevan.sdk.miura.emv.tlv;

import java.util.Arrays;

public class TlvTag {
    private final byte[] bytes;

    public TlvTag(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public TlvTag(String hex) {
        this(ISOUtil.hex2byte(hex));
    }

    public byte[] getBytes() {
        return bytes.clone();
    }

    /** Canonical upper-case hex of the tag bytes, e.g. "9F02". */
    public String getHex() {
        return ISOUtil.hexString(bytes);
    }

    /** Bit 6 of the first byte marks a constructed tag, whose value is a list of TLVs. */
    public boolean isConstructed() {
        return (bytes[0] & 0x20) != 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TlvTag && Arrays.equals(bytes, ((TlvTag) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return getHex();
    }
}
