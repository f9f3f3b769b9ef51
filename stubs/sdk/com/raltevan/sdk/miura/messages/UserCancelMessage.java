// Stand-in for the card reader SDK (not served by any registry): a message for the card holder cancelling.
package com.raltevan.sdk.miura.messages;

public class UserCancelMessage extends Message {
    public UserCancelMessage(String message) {
        super(message);
    }
}
