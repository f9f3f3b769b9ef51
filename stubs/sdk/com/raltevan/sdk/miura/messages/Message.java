// Stand-in for the card reader SDK (not served by any registry): the outcome text a step leaves.
package com.raltevan.sdk.miura.messages;

public abstract class Message {
    private final String message;

    protected Message(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
