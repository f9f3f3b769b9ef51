// Stand-in for the card reader SDK (not served by any registry): thrown when TLV data is malformed.
package com.raltevan.sdk.miura.errorHandling;

public class TLVParseException extends Exception {
    public TLVParseException() {
    }

    public TLVParseException(String message) {
        super(message);
    }
}
