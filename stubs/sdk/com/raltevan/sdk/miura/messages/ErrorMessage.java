// Stand-in for the card reader SDK (not served by any registry): a message for a step that failed.
package com.raltevan.sdk.miura.messages;

public class ErrorMessage extends Message {
    public ErrorMessage(String message) {
        super(message);
    }
}
