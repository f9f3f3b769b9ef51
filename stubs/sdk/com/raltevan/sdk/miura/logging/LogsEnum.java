// Stand-in for the card reader SDK (not served by any registry): the kinds of log entry kept while
// talking to the reader.
package com.raltevan.sdk.miura.logging;

public enum LogsEnum {
    battery_status_battery_percentage,
    chip_transaction_approved,
    chip_transaction_declined,
    log_request,
    log_response,
    p2pe_status_initialised,
    p2pe_status_pin_ready,
    p2pe_status_uninitialize,
    read_power_on_tag,
    terminal_info
}
