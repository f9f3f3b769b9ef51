// Stand-in for the card reader SDK (not served by any registry): the error messages ResponseManager
// reports, one readable text per step that can fail.
package com.raltevan.sdk.miura.errorHandling;

/**
 * Gives each failure kind a fixed readable text, set by its constructor argument and returned
 * unchanged by getMessage, so changing what a step reports means changing only the text beside its
 * constant.
 */
public enum ErrorsEnum {
    abort_transaction("Could not abort the transaction."),
    battery_status("Could not read the battery status."),
    battery_status_low_batttery("Battery too low. Please charge the card reader."),
    card_status("Could not read the card status."),
    cashback_not_allowed("Cashback is not allowed for this card."),
    chip_card_continue_transaction("Could not continue the chip transaction."),
    chip_transaction("Chip transaction failed."),
    chip_transaction_ICC_read_error("Could not read the card chip."),
    chip_transaction_card_blocked("Card application blocked."),
    chip_transaction_data_missing_from_command_APDU("Data missing from the chip transaction command."),
    chip_transaction_invalid_data_in_command_APDU("Invalid data in the chip transaction command."),
    chip_transaction_invalid_issuer_public_key_hash_check_failed("Issuer public key hash check failed."),
    chip_transaction_missing_file("A secured file is missing on the card reader."),
    chip_transaction_terminal_not_ready("Card reader not ready."),
    chip_transaction_transaction_already_in_progress("A transaction is already in progress."),
    chip_transaction_unsupported_card("Card not supported."),
    chip_transaction_user_cancelled("Transaction cancelled by the user."),
    generate_host_request_for_chip("Could not read the card data for the host request."),
    getConfiguration("Could not read the card reader configuration."),
    getDate("Could not read the card reader date and time."),
    getFile("Could not read the file from the card reader."),
    get_file_file_size_exception("The file on the card reader is empty."),
    get_system_log("Could not read the card reader system log."),
    p2peInject("P2PE key injection failed."),
    p2pe_initialize_reading_response_exception("P2PE initialisation failed."),
    p2pe_inject_HSM_files_missing("P2PE key injection: HSM files missing."),
    p2pe_inject_failed_to_install_DUKPT_initial_key_serial_number("P2PE key injection: could not install the DUKPT initial key serial number."),
    p2pe_inject_failed_to_install_DUKPT_key("P2PE key injection: could not install the DUKPT key."),
    p2pe_inject_failed_to_load_RSA_key("P2PE key injection: could not load the RSA key."),
    p2pe_inject_failed_to_validate_HSM_crt("P2PE key injection: HSM certificate not valid."),
    p2pe_inject_failed_to_validate_transport_key("P2PE key injection: transport key not valid."),
    p2pe_inject_internal_error("P2PE key injection: internal error."),
    p2pe_status("Card reader P2PE keys not ready."),
    p2pe_status_internal_error("P2PE status: internal error."),
    p2pe_status_key_signing_key_error("P2PE status: key signing key error."),
    p2pe_status_product_certificate_error("P2PE status: product certificate error."),
    p2pe_status_root_certificate_error("P2PE status: root certificate error."),
    p2pe_status_terminal_certificate_error("P2PE status: terminal certificate error."),
    put_file_reading_response_exception("Could not write the file to the card reader."),
    read_power_on("Could not read the card reader power-on notice."),
    remove_log("Could not clear the card reader system log."),
    reset_device("Could not reset the card reader."),
    reset_device_reboot("Could not reboot the card reader."),
    setDate("Could not set the card reader date and time."),
    show_text("Could not show the text on the card reader."),
    swipe_transaction("Swipe transaction failed."),
    swipe_transaction_cancelled("PIN entry cancelled."),
    swipe_transaction_error("PIN entry failed."),
    swipe_transaction_rejected_due_to_invalid_data("Card swipe rejected: track data not valid."),
    swipe_transaction_rejected_due_to_service_code("This is a chip card. Please insert the card."),
    tip_transaction("Could not read the tip."),
    tip_validaiton_exception("The tip entered is not a valid amount."),
    transaction_approved("Could not show the approval on the card reader."),
    transaction_declined("Could not show the decline on the card reader."),
    validate_amount("The amount must be 12 digits."),
    wait_for_card_status("No card read.");

    private final String message;

    ErrorsEnum(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
