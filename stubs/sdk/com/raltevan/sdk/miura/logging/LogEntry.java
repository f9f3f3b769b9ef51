// Stand-in for the card reader SDK (not served by any registry): one log entry, a kind and an
// optional text.
package com.raltevan.sdk.miura.logging;

public class LogEntry {
    private final LogsEnum type;
    private final String value;

    public LogEntry(LogsEnum type, String value) {
        this.type = type;
        this.value = value;
    }

    public LogsEnum getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value == null ? type.name() : type + ": " + value;
    }
}
