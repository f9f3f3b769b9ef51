// Stand-in for the card reader SDK (not served by any registry): thrown when no TLV matched the search.
package com.raltevan.sdk.miura.errorHandling;

public class NoTlvsFoundException extends Exception {
    public NoTlvsFoundException() {
    }
}
