// Stand-in for the card reader SDK (not served by any registry): thrown when the reader did not answer in time.
package com.raltevan.sdk.miura.errorHandling;

public class TimeoutException extends Exception {
    public TimeoutException() {
    }
}
