/*
 * Drives a card-reading PIN pad over a pair of byte streams. Each method writes a command built by
 * Commands and reads the reply through getResponseWithDefaultTimeout, which joins framed packets
 * and splits off the two trailing status words; the rest is parsed as TLV data and searched with
 * firstMatch and findTlvs. startTransaction chains the setup commands (log removal, battery,
 * reset, P2PE status, amount check, card status), waits for a card and enters the chip or swipe
 * path, after which a caller goes on with C_ChipTransaction_Continue, C_SwipeTransaction, the tip,
 * display and file methods. All methods share one HostRequest and one TerminalInfo that they fill
 * in, the swipe TLVs captured while waiting for a card, a growing log list and a single message
 * field where most failures are recorded, each replacing the last. Replies are paired with
 * commands only by the order they are read, so each reply has to be consumed before the next
 * command and calls are meant to run one at a time.
 */
package com.raltevan.sdk.miura.response;

import com.raltevan.sdk.miura.emv.tlv.ConstructedTlv;
import com.raltevan.sdk.miura.emv.tlv.ISOUtil;
import com.raltevan.sdk.miura.emv.tlv.Tlv;
import com.raltevan.sdk.miura.emv.tlv.TlvTag;
import com.raltevan.sdk.miura.errorHandling.ErrorsEnum;
import com.raltevan.sdk.miura.errorHandling.NoTlvsFoundException;
import com.raltevan.sdk.miura.errorHandling.TLVParseException;
import com.raltevan.sdk.miura.errorHandling.TimeoutException;
import com.raltevan.sdk.miura.logging.LogEntry;
import com.raltevan.sdk.miura.logging.LogsEnum;
import com.raltevan.sdk.miura.messages.ErrorMessage;
import com.raltevan.sdk.miura.messages.Message;
import com.raltevan.sdk.miura.messages.UserCancelMessage;
import com.raltevan.sdk.miura.request.HostRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.Commands;
import unnamed.Tags;

/**
 * Miura Device Response Handler
 */
public class ResponseManager {
    /**
     * Matches an ASCII track 2 string: a ';' start sentinel, up to 19 digits or '*' mask
     * characters, '=', four digits (group 6), three digits (group 7, the service code taken by
     * parseServiceCode), any word characters, then '?' and anything after it. For example
     * ";123456******1234=2512201000?" gives group 6 "2512" and group 7 "201"; a string without the
     * leading ';' or the '?' does not match at all.
     */
    public static final String TRACK2_REGEX = "(^(;)(([0-9*]){0,19})(\\=)(\\d{4})(\\d{3})(\\w*)\\?.*$)";
    //Date Formats
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd");
    /**
     * Formats the terminal date and time into the HHmmss text sent as the TIME tag of a chip
     * request, alongside the yyMMdd dateFormat above; both are static, so every instance shares
     * them and reassigning one affects all instances.
     */
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
    /**
     * Parses the 12-character text getDate builds by joining the hex of the DATE value and the
     * TIME value; three BCD bytes each print as six digits, so together they line up with
     * yyMMddHHmmss.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyMMddHHmmss");
    //used for error logging
    private final List<LogEntry> logs = new ArrayList<LogEntry>();
    /**
     * Filled by C_waitForCardStatus with every TLV of the reply that reported a swiped card;
     * startTransaction reads the masked track 2 from it and C_SwipeTransaction reads track 2, KSN
     * and masked track 2. Entries are only appended, and firstMatch looks only at the first
     * element, so the earliest captured reply is the one read.
     */
    private final List<Tlv> swipeCardResponse = new ArrayList<Tlv>();
    //Host Request Object used for assigning Miura Response parameters
    private final HostRequest hostRequest = new HostRequest();

    /**
     * Filled by C_resetDevice (terminal ID, application and OS names and versions) and by getDate
     * (date and time); C_ChipTransaction formats its date and time, which only getDate sets in
     * this class, so getDate has to run before a chip transaction for those tags to be built.
     */
    private final TerminalInfo terminalInfo = new TerminalInfo();
    //Input stream reads response from the device
    private final InputStream inputStream;
    //Output stream writes commands to the device
    private final OutputStream outputStream;
    /**
     * Twelve-character amount; validateAmount demands exactly 12 letters or digits, and
     * C_ChipTransaction and C_SwipeTransaction hex-decode it into six bytes, e.g. "000000001250"
     * becomes 00 00 00 00 12 50.
     */
    private String amount;
    /**
     * When true, the card prompt asks for the magnetic stripe, a chip insertion does not lead to a
     * chip transaction, and a swipe whose service code starts with 2 or 6 is accepted and marked
     * as a fallback transaction.
     */
    private boolean fallback;
    /**
     * When true, tipTransaction runs inside the chip online-request path and both swipe paths,
     * just before "Request Processing.." is shown.
     */
    private boolean tipFlag;
    /**
     * When true, C_ChipTransaction adds the cashback marker to its request and skips the cashback
     * checks on a cashback result.
     */
    private boolean cashAtPOSFlag;
    /**
     * Last error or cancel message; only setMessage changes it and no method here resets it on
     * success, so a message from an earlier call stays until another failure replaces it.
     */
    private Message message;
    /**
     * Three-digit service code parsed from the masked track 2 of a swipe in startTransaction; null
     * when the track does not match TRACK2_REGEX.
     */
    private String serviceCode;
    /**
     * Set true by C_ChipTransaction when a cashback result shows cashback is allowed; nothing in
     * this class sets it back to false except the setter.
     */
    private boolean cashbackContinueFlag;
    /**
     * Set true when the card wait reports an unsupported chip (status 3) or the chip transaction
     * returns 9F 28; startTransaction then aborts and shows "CHIP Not Accepted.", and the flag is
     * not reset on the same instance.
     */
    private boolean chipTransactionUnsupportedFallbackAllowed;

    /**
     * Response Manager Constructor
     */
    public ResponseManager(InputStream inputStream, OutputStream outputStream) {
        // Leaves amount null, so a later startTransaction that gets as far as validateAmount fails
        // with a NullPointerException, caught there as "Transaction could not be started."
        this.inputStream = inputStream;
        this.outputStream = outputStream;
    }

    /**
     * Sets only the amount; fallback, tipFlag and cashAtPOSFlag stay false and no cashback amount
     * is stored in the host request.
     */
    public ResponseManager(InputStream inputStream, OutputStream outputStream, String amount) {
        this.inputStream = inputStream;
        this.outputStream = outputStream;
        this.amount = amount;
    }

    /**
     * Starts the Device Transaction
     * 1.Remove log
     * 2.Battery Status
     * 3.Reset Device
     * 4.P2PE Status
     * 5.validate Amount
     * 6.Waits for card insertion /presentation
     * 7.Card Status
     * 8.Chip transaction / Magstripe Transaction
     */
    public void startTransaction() {

        // Each setup helper returns false after setting its own message, so the nested ifs stop at
        // the first failed step without another message; only exceptions escaping the helpers
        // reach the catches at the end, which replace the message with a generic one.
        try {
            //command to remove log
            if (removeSystemLog()) {
                //check whether battery status is low
                if (C_batteryStatus()) {
                    //Resets the SafeT device
                    if (C_resetDevice()) {
                        //get p2pe status
                        int p2pe = C_getp2peStatus();
                        // Only a status of 2 (PIN-ready bit set) lets the transaction go on; 0
                        // (uninitialised) and 1 (initialised) end it here, and C_getp2peStatus
                        // sets no message for those two cases.
                        if (p2pe >= 2) {
                            //validates the amount entered
                            if (validateAmount(amount)) {
                                // The amount is stored in the host request only after it passed
                                // the 12-character check, so a rejected amount never reaches the
                                // HostRequest.
                                hostRequest.setAmount(amount);
                                //command to get card status
                                byte[] statusArr = C_getCardStatus((byte) 1);
                                if (statusArr != null && statusArr.length > 0) {
                                    // Stays 0 if the card wait fails or ends with a user cancel,
                                    // and then none of the chip, swipe or unsupported branches
                                    // below runs.
                                    int cardstatus = 0;

                                    //wait for card status command to wait for card insertion /presentation
                                    if (statusArr[0] == 3) //Check if chip is present or not
                                    {
                                        // The prompt depends only on fallback: a fallback run asks
                                        // for the magnetic stripe, otherwise for insertion or
                                        // swipe; cs1 = 3 and cs2 = 7 are the slot values
                                        // C_waitForCardStatus compares with.
                                        if (fallback == false)

                                            cardstatus = C_waitForCardStatus((byte) 3, (byte) 7, (byte) 0x1D, "Insert Card / Swipe Card");

                                        else
                                            cardstatus = C_waitForCardStatus((byte) 3, (byte) 7, (byte) 0x1D, "Fallback Allowed.Please use mag stripe");
                                    } else {
                                        if (fallback == false)

                                            cardstatus = C_waitForCardStatus((byte) 3, (byte) 7, (byte) 0x1D, "Insert Card / Swipe Card");

                                        else
                                            cardstatus = C_waitForCardStatus((byte) 3, (byte) 7, (byte) 0x1D, "Fallback Allowed.Please use mag stripe");
                                    }

                                    //Chip Transaction
                                    if (cardstatus == 1 && fallback == false) {
                                        // Chip path runs only without fallback; with fallback a
                                        // chip insertion gives cardstatus 0 or is ignored by the
                                        // wait, so no EMV transaction starts.
                                        hostRequest.setEMVTransaction(true);
                                        getOutputStream().write(Commands.displayText("Processing.....".getBytes()).toBytes());
                                        // Every display command gets its own reply, which must be
                                        // read here or it would be taken as the reply to the chip
                                        // transaction command that follows.
                                        getResponseWithDefaultTimeout();
                                        // Its boolean result is not used; the outcome is left in
                                        // hostRequest, the message field and the fallback flag
                                        // checked next.
                                        C_ChipTransaction();

                                        //fallback to mag stripe if chip transaction unsupported
                                        if (isChipTransactionUnsupportedFallbackAllowed()) {

                                            // An unsupported chip (status word 9F 28) aborts the
                                            // device transaction and shows a notice, reading each
                                            // reply in turn so the stream stays in step.
                                            getOutputStream().write(Commands.abort().toBytes());
                                            getResponseWithDefaultTimeout();
                                            getOutputStream().write(Commands.displayText("CHIP Not Accepted.".getBytes()).toBytes());
                                            getResponseWithDefaultTimeout();
                                        }
                                    }
                                    //Swipe Transaction
                                    else if (cardstatus == 2) {
                                        // Any missing swipe TLV makes firstMatch throw
                                        // NoTlvsFoundException, caught just below with only a
                                        // stack trace, so no message is set in that case.
                                        try {

                                            //Validate if magnetic strip is a Swipe Card or Non-Chip Card

                                            hostRequest.setMaskedTrack(ISOUtil.hexString(firstMatch(swipeCardResponse, Tags.MASKED_TRACK2).getValue()));
                                            serviceCode = parseServiceCode(ISOUtil.hex2byte(hostRequest.getMaskedTrack()));

                                            // A null or wrong-length code means the masked track
                                            // did not match TRACK2_REGEX, and the swipe is
                                            // rejected as invalid data.
                                            if (serviceCode != null && serviceCode.length() == 3) {
                                                String firstByteServiceCode = serviceCode.substring(0, 1);

                                                // A service code starting with 2 or 6 marks a card
                                                // that also carries a chip, so a swipe is only taken
                                                // when fallback was allowed; e.g. "201" without
                                                // fallback is rejected with a request to insert the
                                                // card.
                                                if ((firstByteServiceCode.equals("2")) || (firstByteServiceCode.equals("6"))) {

                                                    if (fallback) {
                                                        hostRequest.setSwipeTransaction(true);
                                                        getOutputStream().write(Commands.displayText("Processing.....".getBytes()).toBytes());
                                                        getResponseWithDefaultTimeout();

                                                        // The fallback marker is stored as the text "true",
                                                        // not a boolean.
                                                        hostRequest.setIsFallbackTransaction("true");
                                                    } else {
                                                        // Aborts the pending card-status command before the
                                                        // notice is shown, and reads the abort reply so the
                                                        // display reply is the next one read.
                                                        getOutputStream().write(Commands.abort().toBytes());
                                                        getResponseWithDefaultTimeout();
                                                        getOutputStream().write(Commands.displayText("Its a chip card.Please insert ".getBytes()).toBytes());

                                                        try {
                                                            // Keeps the notice on screen for two seconds; an
                                                            // interrupt only shortens the pause and is otherwise
                                                            // ignored.
                                                            Thread.sleep(2000);
                                                        } catch (InterruptedException e) {

                                                        }

                                                        getResponseWithDefaultTimeout();

                                                        // Sets the rejection message after the display reply
                                                        // is consumed, so a later I/O failure there would
                                                        // replace it with the generic start message instead.
                                                        this.setMessage(new ErrorMessage(ErrorsEnum.swipe_transaction_rejected_due_to_service_code.getMessage()));
                                                    }
                                                } else {
                                                    // Any other service code, e.g. "101", is taken as a
                                                    // plain swipe card and marked as a swipe
                                                    // transaction.
                                                    hostRequest.setSwipeTransaction(true);
                                                    getOutputStream().write(Commands.displayText("Processing.....".getBytes()).toBytes());
                                                    getResponseWithDefaultTimeout();
                                                }
                                            } else {
                                                this.setMessage(new ErrorMessage(ErrorsEnum.swipe_transaction_rejected_due_to_invalid_data.getMessage()));

                                            }

                                        } catch (NoTlvsFoundException e) {

                                            e.printStackTrace();

                                        }


                                    }//chip transaction not supported and fallback allowed
                                    else if (cardstatus == 3) {
                                        // Status 3 from the wait means a chip card the device does
                                        // not support; only the flag is set, and the caller
                                        // decides whether to ask for a swipe.
                                        chipTransactionUnsupportedFallbackAllowed = true;

                                    }

                                } else {
                                    this.setMessage(new ErrorMessage(ErrorsEnum.card_status.getMessage()));

                                }
                            }

                        }
                    }
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Every exception caught at this level replaces whatever message the helpers set with
            // the same generic start failure text.
            this.setMessage(new ErrorMessage("Transaction could not be started."));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage("Transaction could not be started."));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage("Transaction could not be started."));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage("Transaction could not be started."));
            e.printStackTrace();
        } catch (TimeoutException e) {
            this.setMessage(new ErrorMessage("Transaction could not be started."));
            e.printStackTrace();
        }


    }

    /**
     * Reads the power on response of the device
     *
     * @return true, if the response is successful
     */
    public boolean C_readPowerON() {
        // Sends no command and only reads, so it relies on the device having sent its power-on
        // message by itself; the status words must be 90 00 and the first TLV's value is logged.
        PEDResponse pedResponse = null;
        boolean flag = true;
        try {

            pedResponse = this.getResponseWithDefaultTimeout();
            if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2())) {
                // Uses the ByteBuffer variant of Tlv.parse; an empty result makes get(0) throw
                // IndexOutOfBoundsException, which falls into the general Exception catch and sets
                // the power-on error.
                List<Tlv> responseTlvs = Tlv.parse(ByteBuffer.wrap(pedResponse.getData()), true);
                Tlv readPowerOnTag = responseTlvs.get(0);
                logs.add(new LogEntry(LogsEnum.read_power_on_tag, " value is : " + ISOUtil.hexString(readPowerOnTag.getValue())));
                return flag;

            } else {
                this.setMessage(new ErrorMessage(ErrorsEnum.read_power_on.getMessage()));
            }

        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.read_power_on.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.read_power_on.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.read_power_on.getMessage()));
            e.printStackTrace();
        } catch (TimeoutException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.read_power_on.getMessage()));
            e.printStackTrace();
        } catch (TLVParseException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.read_power_on.getMessage()));
            e.printStackTrace();
        } catch (Exception e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.read_power_on.getMessage()));
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Battery Status command checks battery Percentage of the device
     *
     * @return true, if battery percentage is > 3
     */
    public boolean C_batteryStatus() {
        // Sends the battery command, reads one reply and reads the first value byte of the
        // BATTERY_PERCENTAGE tag found inside the first TLV of the reply.
        PEDResponse pedResponse = null;
        boolean flag = true;

        try {
            this.getOutputStream().write(Commands.batteryStatus().toBytes());
            this.logRequest();
            pedResponse = this.getResponseWithDefaultTimeout();
            if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2())) {
                List<Tlv> responseTlvs = Tlv.parse(pedResponse.getData(), true);
                Tlv batPerTag = firstMatch(responseTlvs, Tags.BATTERY_PERCENTAGE);
                // The byte is sign-extended, so values 0x80 to 0xFF become negative and count as
                // low; e.g. 0x64 gives 100 and passes, 0x03 gives 3 and fails.
                int batStatus = batPerTag.getValue()[0];
                String resp = String.valueOf(batStatus);
                logs.add(new LogEntry(LogsEnum.battery_status_battery_percentage, resp));

                // Strictly above 3 percent is required; exactly 3 is treated as too low.
                if (batStatus > 3) {
                    return flag;
                } else {
                    // The low-battery notice is shown and its display reply read before the
                    // message is set, so a failure while showing it replaces the low-battery
                    // message with the generic battery one.
                    this.getOutputStream().write(Commands.displayText("Transaction Aborted.Battery too low.".getBytes()).toBytes());
                    this.getResponseWithDefaultTimeout();
                    this.setMessage(new ErrorMessage(ErrorsEnum.battery_status_low_batttery.getMessage()));
                    return false;
                }


            } else {
                this.setMessage(new ErrorMessage(ErrorsEnum.battery_status.getMessage()));
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.battery_status.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.battery_status.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.battery_status.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.battery_status.getMessage()));
            e.printStackTrace();
        } catch (TLVParseException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.battery_status.getMessage()));
            e.printStackTrace();
        } catch (NoTlvsFoundException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.battery_status.getMessage()));
            e.printStackTrace();
        } catch (Exception e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.battery_status.getMessage()));
            e.printStackTrace();
        }
        return false;

    }

    /**
     * resets the SafeT device
     *
     * @return true, if the terminal information was read
     */
    public boolean C_resetDevice() {
        PEDResponse pedResponse = null;
        try {
            // Reset replies carry the terminal ID and a device group listing application groups;
            // both are read here into terminalInfo.
            this.getOutputStream().write(Commands.resetDevice().toBytes());
            this.logRequest();

            pedResponse = this.getResponseWithDefaultTimeout();
            if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2())) {
                List<Tlv> responseTlvs = Tlv.parse(pedResponse.getData(), true);
                // The TERMINAL_ID value bytes are turned into text with the platform default
                // charset.
                String terminalId = new String(firstMatch(responseTlvs, Tags.TERMINAL_ID).getValue());
                terminalInfo.setTerminalId(terminalId);

                // Walks the path DEVICE_GROUP then APP_GROUP, returning every APP_GROUP inside the
                // device group in the order they appear; an empty parsed reply makes findTlvs
                // return null, and isEmpty on it throws a NullPointerException caught below.
                List<Tlv> efList = findTlvs(responseTlvs, new TlvTag[]{Tags.DEVICE_GROUP, Tags.APP_GROUP});
                if (!efList.isEmpty()) {
                    // findTlvs returns the NAME (or VERSION) child of each APP_GROUP in order, so
                    // index 0 is taken as the MPI entry and index 1 as the OS entry; fewer than
                    // two groups makes get(1) throw IndexOutOfBoundsException, caught by the
                    // general catch as a reset failure.
                    terminalInfo.setMpiName(new String(findTlvs(efList, new TlvTag[]{Tags.APP_GROUP, Tags.NAME}).get(0).getValue()));
                    terminalInfo.setMpiVersion(new String(findTlvs(efList, new TlvTag[]{Tags.APP_GROUP, Tags.VERSION}).get(0).getValue()));
                    terminalInfo.setOsName(new String(findTlvs(efList, new TlvTag[]{Tags.APP_GROUP, Tags.NAME}).get(1).getValue()));
                    terminalInfo.setOsVersion(new String(findTlvs(efList, new TlvTag[]{Tags.APP_GROUP, Tags.VERSION}).get(1).getValue()));
                    logs.add(new LogEntry(LogsEnum.terminal_info, terminalInfo.toString()));
                    return true;
                }
                // Reached when the reply had no APP_GROUP under DEVICE_GROUP; the terminal ID may
                // already be stored although false is returned.
                this.setMessage(new ErrorMessage(ErrorsEnum.reset_device.getMessage()));

            } else {
                this.setMessage(new ErrorMessage(ErrorsEnum.reset_device.getMessage()));
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.reset_device.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.reset_device.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.reset_device.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.reset_device.getMessage()));
            e.printStackTrace();
        } catch (NoTlvsFoundException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.reset_device.getMessage()));
            e.printStackTrace();
        } catch (TLVParseException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.reset_device.getMessage()));
            e.printStackTrace();
        } catch (Exception e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.reset_device.getMessage()));
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reset SafeT Device
     *
     * @return true, if success
     */
    public boolean C_resetDeviceReboot() {
        PEDResponse pedResponse = null;
        boolean flag = false;

        try {

            // Success means only that the reboot reply carried 90 00; the reply data is not read.
            this.getOutputStream().write(Commands.rebootDevice().toBytes());
            this.logRequest();

            pedResponse = this.getResponseWithDefaultTimeout();
            if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2())) {
                flag = true;
            } else {
                this.setMessage(new ErrorMessage(ErrorsEnum.reset_device_reboot.getMessage()));
            }


        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.reset_device_reboot.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.reset_device_reboot.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.reset_device_reboot.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.reset_device_reboot.getMessage()));
            e.printStackTrace();
        } catch (Exception e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.reset_device_reboot.getMessage()));
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * return p2pe status
     *
     * @return the int
     */
    public int C_getp2peStatus() {
        PEDResponse pedResponse = null;
        // Defaults to 0, so an exception or any status word other than 90 00 returns 0 and
        // startTransaction does not continue.
        int flag = 0;

        try {
            this.getOutputStream().write(Commands.p2peStatus().toBytes());
            this.logRequest();
            pedResponse = this.getResponseWithDefaultTimeout();
            if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2())) {
                List<Tlv> responseTlvs = Tlv.parse(pedResponse.getData(), true);
                // Only the first byte of the P2PE_STATUS value is tested; a missing tag gives a
                // NullPointerException on getValue, caught below.
                Tlv p2PEStatusTlv = firstMatch(responseTlvs, Tags.P2PE_STATUS);
                // Bit 1 (PIN ready) is tested before bit 0. A status byte with both set, for
                // example 0x03, returns 2, so startTransaction can proceed.
                if ((p2PEStatusTlv.getValue()[0] & 0xFF) == 0x00) { //Validate if bit is 0
                    // A zero byte means nothing is initialised: 0 is returned with a log entry but
                    // no error message.
                    logs.add(new LogEntry(LogsEnum.p2pe_status_uninitialize, null));
                    return flag;
                } else if ((p2PEStatusTlv.getValue()[0] & 0x02) == 0x02) { //Validate if bit 2 is set
                    // Mask 0x02 is tested before 0x01, so a byte with both set, e.g. 0x03, returns
                    // 2.
                    logs.add(new LogEntry(LogsEnum.p2pe_status_pin_ready, null));
                    flag = 2;
                    return flag;
                }

                else if (((p2PEStatusTlv.getValue()[0] & 0x01) == 0x01)) { //Validate if bit 1 is set
                    // Only bit 0x01 set, e.g. 0x01 or 0x05, returns 1 with a log entry and no
                    // message.
                    logs.add(new LogEntry(LogsEnum.p2pe_status_initialised, null));
                    flag = 1;
                    return flag;
                }

            } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0x81)) {
                //Root certificate error
                this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_status_root_certificate_error.getMessage()));
            } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0x82)) {
                //Product certificate error
                this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_status_product_certificate_error.getMessage()));
            } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0x83)) {
                //Terminal certificate error
                this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_status_terminal_certificate_error.getMessage()));

            } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0x84)) {
                //Key signing key error
                this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_status_key_signing_key_error.getMessage()));
            } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0x85)) {
                //Internal error
                this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_status_internal_error.getMessage()));
            }

            // Runs after every branch that did not return, including the certificate cases above,
            // so the message left is the generic P2PE status one; a 90 00 reply whose byte has
            // neither low bit set, e.g. 0x04, also ends here and returns 0.
            this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_status.getMessage()));


        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_status.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_status.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_status.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_status.getMessage()));
            e.printStackTrace();
        } catch (NoTlvsFoundException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_status.getMessage()));
            e.printStackTrace();
        } catch (TLVParseException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_status.getMessage()));
            e.printStackTrace();
        } catch (Exception e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_status.getMessage()));
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * return card the status up on expected response
     * Returns the status of Smart, NFC & Magnetic Swipe slots
     *
     * @param p1 - enables smart card detection within the command
     * @return the byte[]
     */
    private byte[] C_getCardStatus(byte p1) {
        byte[] result = null;
        PEDResponse pedResponse = null;

        try {
            // The command carries the tag's hex text as bytes plus P1, which selects whether smart
            // card detection is enabled.
            this.getOutputStream().write(Commands.cardStatus(Tags.CARD_STATUS.getHex().getBytes(), p1).toBytes());
            this.logRequest();


            pedResponse = this.getResponseWithDefaultTimeout();
            if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2())) {
                List<Tlv> responseTlvs = Tlv.parse(pedResponse.getData(), true);
                Tlv cStatusTag = firstMatch(responseTlvs, Tags.CARD_STATUS);
                // Returns the raw value array; startTransaction reads its first element and treats
                // null or empty as failure.
                return cStatusTag.getValue();

            } else {
                this.setMessage(new ErrorMessage(ErrorsEnum.card_status.getMessage()));

            }

        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.card_status.getMessage()));

            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.card_status.getMessage()));

            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.card_status.getMessage()));

            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.card_status.getMessage()));

            e.printStackTrace();
        } catch (NoTlvsFoundException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.card_status.getMessage()));

            e.printStackTrace();
        } catch (TLVParseException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.card_status.getMessage()));

            e.printStackTrace();
        } catch (Exception e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.card_status.getMessage()));

            e.printStackTrace();
        }

        // Still null on every failure path, which startTransaction reports as a card status error.
        return result;
    }

    /**
     * wait for card status is expected
     *
     * @param cs1     - Smart slot has card
     * @param cs2     - Magnetic swipe slot has card #
     * @param p1      - # Inactivates smart card detection decreases response time
     * @param message - Message to be displayed on the screen
     * @return 1 for chip card, 2 for swipe card and 3 for unsupported chip card
     */
    private int C_waitForCardStatus(byte cs1, byte cs2, byte p1, String message) {

        // Stays 0 on exceptions and on user cancel, and startTransaction treats 0 as no usable
        // card.
        int flag = 0;
        PEDResponse pedResponse = null;
        try {

            // Shows the prompt first and waits for its reply before turning on detection, so the
            // card status replies read later are not confused with the display reply.
            this.getOutputStream().write(Commands.displayText(message.getBytes()).toBytes());
            this.logRequest();

            //Wait for Display text response
            do {
                // Skips unsolicited replies and any reply without 90 00 until the solicited
                // display acknowledgement arrives.
                pedResponse = this.getResponseWithDefaultTimeout();

            } while (!pedResponse.isSolicited() || !validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2()));

            //enable card detection
            this.getOutputStream().write(Commands.enableCardDetection((byte) 0x01).toBytes());
            this.logRequest();
            // Detection is enabled and the card status query sent back to back without reading
            // between them; both replies, and any unsolicited card events, are handled by the loop
            // that follows.
            this.getOutputStream().write(Commands.cardStatus(Tags.CARD_STATUS.getHex().getBytes(), p1).toBytes());
            this.logRequest();

            //Wait for wait_for_card_Status response
            do {
                // Loops until a card, a cancel, or an exception; replies with no data, or without
                // a card status or user cancel tag, are skipped.
                pedResponse = this.getResponseWithDefaultTimeout();

                if ((pedResponse.getData() != null) && (pedResponse.getData().length > 0)) {
                    List<Tlv> responseTlvs = Tlv.parse(pedResponse.getData(), true);

                    if (firstMatch(responseTlvs, Tags.CARD_STATUS) != null) {
                        // Byte 0 is the smart card slot state and byte 1 the magnetic swipe slot
                        // state; a value shorter than two bytes throws
                        // ArrayIndexOutOfBoundsException, caught as a card-wait error.
                        byte cardStatus = firstMatch(responseTlvs, Tags.CARD_STATUS).getValue()[0];
                        byte sCardStatus = firstMatch(responseTlvs, Tags.CARD_STATUS).getValue()[1];

                        // Without fallback, any non-zero slot ends the wait: e.g. chip 3 and swipe
                        // 0 gives 1, chip 1 gives 3 (unsupported chip), and any swipe value
                        // overrides both with 2.
                        if ((((int) cardStatus) > 0 || ((int) sCardStatus) > 0) && fallback == false) {
                            if (((int) cardStatus) > 0) {
                                flag = 1;//Chip transaction

                                if (((int) cardStatus) < 3) {
                                    flag = 3;//Unsupported Chip Card
                                }
                            }

                            if (((int) sCardStatus) > 0) {
                                flag = 2;
                                // The whole parsed reply is kept so the swipe path can later read
                                // masked track 2, track 2 and KSN from it.
                                swipeCardResponse.addAll(responseTlvs);
                            }
                            return flag;
                        } else if (((int) sCardStatus) > 0 && fallback == true) {
                            // With fallback only a swipe ends the wait; a chip-only event falls
                            // through and the loop keeps reading.
                            flag = 2;
                            swipeCardResponse.addAll(responseTlvs);
                            return flag;
                        } else if (cardStatus == cs1 && sCardStatus == cs2) {
                            // Returns 0 when the two bytes equal the expected pair and neither
                            // earlier branch returned.
                            flag = 0;
                            return flag;
                        }

                    }

                    // A cancel tag always sets the cancel message, but the wait only ends when its
                    // first value byte is 0x1B; any other value keeps the loop reading with the
                    // message already set.
                    if (firstMatch(responseTlvs, Tags.USER_CANCEL) != null) {
                        this.setMessage(new ErrorMessage(ErrorsEnum.chip_transaction_user_cancelled.getMessage()));
                        if (firstMatch(responseTlvs, Tags.USER_CANCEL).getValue()[0] == 0X1B) {

                            this.getOutputStream().write(Commands.displayText("Transaction Cancelled".getBytes()).toBytes());
                            // Pauses so the cancellation text stays visible before its display
                            // reply is read and 0 is returned.
                            Thread.sleep(2000);
                            logRequest();
                            this.getResponseWithDefaultTimeout();
                            return flag;
                        }
                    }
                }

            } while (true);
        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.wait_for_card_status.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.wait_for_card_status.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.wait_for_card_status.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.wait_for_card_status.getMessage()));
            e.printStackTrace();
        } catch (NoTlvsFoundException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.wait_for_card_status.getMessage()));
            e.printStackTrace();
        } catch (TLVParseException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.wait_for_card_status.getMessage()));
            e.printStackTrace();
        } catch (Exception e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.wait_for_card_status.getMessage()));
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * chip transaction is used for EMV & Contactless transaction
     *
     * @return always false; the outcome is stored in the host request and the message
     */
    private boolean C_ChipTransaction() {
        // Builds the chip request, sends it, then reads replies until one ends the exchange; it
        // returns false in every case, and the real outcome is left in hostRequest, the message
        // field and the two flags.
        PEDResponse pedResponse = null;

        try {
            //Build the transaction request data

            List<Tlv> chipTransactionData = new ArrayList<>();//Used for request object

            // A non-empty cashback amount in the host request adds the cashback marker; if
            // cashAtPOSFlag is also set the same marker tag is added a second time.
            if ((hostRequest.getCashbackAmount() != null) && (hostRequest.getCashbackAmount().length() > 0)) {
                chipTransactionData.add(Tlv.create(Tags.CASHBACK_MARKER, 0x01));

            }
            if (cashAtPOSFlag) {
                chipTransactionData.add(Tlv.create(Tags.CASHBACK_MARKER, 0x01));
            }

            // Transaction type 0x00 and the online flag are fixed, while amount, date and time
            // come from instance state.
            chipTransactionData.add(Tlv.create(Tags.TRANSACTION_TYPE, 0x00));
            // hex2byte turns the 12-character amount into six bytes, so the amount must already
            // have passed validateAmount.
            chipTransactionData.add(Tlv.create(Tags.AMOUNT, ISOUtil.hex2byte(amount)));
            chipTransactionData.add(Tlv.create(Tags.CURRENCY, new byte[]{0x03, 0x56}));//Currency code for the transaction
            chipTransactionData.add(Tlv.create(Tags.PROCESS_TYPE, 0x02));
            // Needs terminalInfo's date and time from getDate; both the DATE and TIME texts are
            // formatted from the same stored instant.
            chipTransactionData.add(Tlv.create(Tags.DATE, dateFormat.format(terminalInfo.getDateTime())));//Current date in format YYMMDD
            chipTransactionData.add(Tlv.create(Tags.TIME, timeFormat.format(terminalInfo.getDateTime())));//Current time in format HHMMSS
            chipTransactionData.add(Tlv.create(Tags.ONLINE_FLAG, 0x01));

            // All request TLVs are wrapped in one constructed REQUEST tag, and its encoded bytes
            // become the command data.
            Tlv cTransactionTag = Tlv.create(Tags.REQUEST, chipTransactionData);
            byte[] bytedata = cTransactionTag.toBytes();

            this.getOutputStream().write(Commands.chipTransaction(bytedata).toBytes());
            this.logRequest();

            // Ends only by return or exception; a 90 00 reply whose first tag is none of those
            // handled below (such as a PIN entry result) keeps the loop reading.
            while (true) {
                pedResponse = this.getResponseWithDefaultTimeout();
                if (!validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2())) {
                    // Each listed status word sets its own message and returns; any other non-90
                    // 00 status falls through and its data is still parsed as TLVs.
                    if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0x21)) {
                        //Invalid data in command
                        this.setMessage(new ErrorMessage(ErrorsEnum.chip_transaction_invalid_data_in_command_APDU.getMessage()));
                        return false;
                    } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0x22)) {
                        //terminal not ready
                        this.setMessage(new ErrorMessage(ErrorsEnum.chip_transaction_terminal_not_ready.getMessage()));
                        return false;
                    } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0x23)) {
                        //card removed from slot
                        this.setMessage(new ErrorMessage("Card removed from slot."));
                        // The host request records the card removal so callers can tell it apart
                        // from other failures.
                        hostRequest.setCardRemovedFromSlotFlag(true);
                        return false;
                    } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0x25)) {//Card Blocked  
                        // Shows the blocked notice for two seconds before setting the message and
                        // returning.
                        this.getOutputStream().write(Commands.displayText("Application Blocked.".getBytes()).toBytes());
                        Thread.sleep(2000);
                        this.setMessage(new ErrorMessage(ErrorsEnum.chip_transaction_card_blocked.getMessage()));
                        return false;
                    } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0x26)) {
                        //Transaction already in Progress
                        this.setMessage(new ErrorMessage(ErrorsEnum.chip_transaction_transaction_already_in_progress.getMessage()));
                        return false;
                    } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0x27)) {
                        //Data missing from command APDU
                        this.setMessage(new ErrorMessage(ErrorsEnum.chip_transaction_data_missing_from_command_APDU.getMessage()));
                        return false;
                    } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0x28)) { //Unsupported card
                        this.setMessage(new ErrorMessage(ErrorsEnum.chip_transaction_unsupported_card.getMessage()));
                        // Marks the card as unsupported so startTransaction aborts and shows "CHIP
                        // Not Accepted." after this method returns.
                        chipTransactionUnsupportedFallbackAllowed = true;
                        return false;
                    } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0x2A)) { //Missing secured file
                        this.setMessage(new ErrorMessage(ErrorsEnum.chip_transaction_missing_file.getMessage()));

                        return false;
                    } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0x30)) { //ICC READ error
                        this.setMessage(new ErrorMessage(ErrorsEnum.chip_transaction_ICC_read_error.getMessage()));

                        return false;
                    } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0x40)) { //Invalid issuer public key hash check failed
                        this.setMessage(new ErrorMessage(ErrorsEnum.chip_transaction_invalid_issuer_public_key_hash_check_failed.getMessage()));

                        return false;
                    } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0x41)) { //user cancelled
                        this.setMessage(new ErrorMessage(ErrorsEnum.chip_transaction_user_cancelled.getMessage()));

                        return false;
                    }
                }
                List<Tlv> responseTlvs = Tlv.parse(pedResponse.getData(), true);
                // A reply with no TLVs is taken as card removal: flag and message are set, a
                // notice is shown and its reply read.
                if (responseTlvs.isEmpty()) {
                    hostRequest.setCardRemovedFromSlotFlag(true);
                    this.setMessage(new ErrorMessage("Card removed from slot."));
                    this.getOutputStream().write(Commands.displayText("Card removed from slot.".getBytes()).toBytes());
                    logRequest();
                    this.getResponseWithDefaultTimeout();

                    return false;
                } else {
                    // The first TLV's outer tag tells which stage the device reached; its children
                    // hold the EMV data.
                    Tlv constructedTag = responseTlvs.get(0);

                    //If host request received
                    if (constructedTag.getTag().getHex().equals(Tags.ONLINE_REQUEST.getHex())) {


                        // The tip prompt runs before the TVR check and the processing display, so
                        // the tip reply is read ahead of them.
                        if (tipFlag == true) {
                            tipTransaction();
                        }

                        // Hex-encodes the TVR value and decodes it back to bytes below; a missing
                        // TVR makes getValue throw a NullPointerException, caught as a chip
                        // transaction error.
                        String expiredApplication = ISOUtil.hexString(Tlv.find(constructedTag.getChildren(), Tags.TVR).getValue());
                        if (expiredApplication != null) {
                            // TVR byte 2 bit 0x40 (EMV "expired application") shows the notice,
                            // whatever other bits are also set.
                            if ((ISOUtil.hex2byte(expiredApplication)[1] & 0x40) == 0x40) {
                                this.getOutputStream().write(Commands.displayText("Expired Application.".getBytes()).toBytes());

                                Thread.sleep(2000);
                                this.logRequest();
                                this.getResponseWithDefaultTimeout();
                            }

                        }

                        // Marks the transaction approved at the online request stage, then fills
                        // ICC, track and key data from this same reply.
                        hostRequest.setTransactionApproved(true);//transaction approved

                        this.getOutputStream().write(Commands.displayText("Request Processing..".getBytes()).toBytes());
                        this.logRequest();
                        this.getResponseWithDefaultTimeout();

                        generateHostRequestForChipTransaction(pedResponse.getData(), true);
                        // The online-request reply is fully consumed here; the host's answer is
                        // sent later through C_ChipTransaction_Continue.
                        return false;


                    } else if (constructedTag.getTag().getHex().equals(Tags.CASHBACK_RESULT.getHex())) {
                        // With cash at POS the cashback checks are skipped entirely and
                        // cashbackContinueFlag is left as it was.
                        if (!cashAtPOSFlag) {
                            // All three tags are looked up inside the first TLV of this reply; a
                            // missing one gives a NullPointerException in the checks below, caught
                            // as a chip transaction error.
                            Tlv terminalCC = firstMatch(responseTlvs, Tags.TERMINAL_CC);
                            Tlv issuerCC = firstMatch(responseTlvs, Tags.ISSUER_CC);
                            Tlv appUsageControl = firstMatch(responseTlvs, Tags.APP_USAGE_CONTROL);

                            // Decided by the last byte of the application usage control hex: e.g.
                            // "FFC0" allows cashback at once, "FF80" allows it only when terminal
                            // and issuer country codes are byte-equal, and "FF00" refuses it.
                            if (ISOUtil.hexString(appUsageControl.getValue()).endsWith("C0")) {
                                cashbackContinueFlag = true;
                                return false;
                            } else if (ISOUtil.hexString(appUsageControl.getValue()).endsWith("80")) {
                                if (Arrays.equals(terminalCC.getValue(), issuerCC.getValue())) {
                                    cashbackContinueFlag = true;
                                    return false;
                                } else {
                                    this.setMessage(new ErrorMessage(ErrorsEnum.cashback_not_allowed.getMessage()));
                                    return false;
                                }
                            } else {
                                this.setMessage(new ErrorMessage(ErrorsEnum.cashback_not_allowed.getMessage()));
                                return false;
                            }
                        }

                        return false;
                    } else if (constructedTag.getTag().getHex().equals(Tags.APPROVED_RESULT.getHex())) {
                        // An approval reported directly by the device is handled like an online
                        // request: approved, processing shown, host request filled.
                        hostRequest.setTransactionApproved(true);//transaction approved

                        this.getOutputStream().write(Commands.displayText("Request Processing..".getBytes()).toBytes());
                        this.logRequest();
                        this.getResponseWithDefaultTimeout();

                        generateHostRequestForChipTransaction(pedResponse.getData(), true);
                        return false;
                    } else if (constructedTag.getTag().getHex().equals(Tags.DECLINED_RESULT.getHex())) {

                        hostRequest.setTransactionApproved(false);//transaction declined
                        // Records that the decline came from the terminal, not from an issuer
                        // response.
                        hostRequest.setTerminalDeclined(true);
                        this.getOutputStream().write(Commands.displayText("Transaction Declined..".getBytes()).toBytes());
                        this.logRequest();
                        this.getResponseWithDefaultTimeout();
                        return false;
                    } else if (constructedTag.getTag().getHex().equals(Tags.PIN_ENTRY_RESULT.getHex())) {
                        Tlv pinEntryStatus = firstMatch(responseTlvs, Tags.PIN_ENTRY_STATUS);
                        if (pinEntryStatus != null) {
                            // Only a status value of exactly "02" marks the PIN as verified; after
                            // that the loop keeps reading the next reply.
                            if (ISOUtil.hexString(pinEntryStatus.getValue()).equals("02")) {
                                hostRequest.setPinVerifiedFlag(true);
                            }
                        }

                    }
                }
            }


        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.chip_transaction.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.chip_transaction.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.chip_transaction.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.chip_transaction.getMessage()));
            e.printStackTrace();
        } catch (TLVParseException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.chip_transaction.getMessage()));
            e.printStackTrace();
        } catch (Exception e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.chip_transaction.getMessage()));
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Continues a cash-at-POS chip transaction with transaction type 0x01 and a zero cashback
     * amount, sending the encoded REQUEST through C_ChipTransaction_Continue, which sets any
     * failure message.
     */
    public void cashAtPOSContinueTransaction() {
        ArrayList<Tlv> cashAtPOStlvs = new ArrayList<Tlv>();
        Tlv transactionType = Tlv.create(Tags.TRANSACTION_TYPE, new byte[]{0X01});//Transaction is CASH@POS
        cashAtPOStlvs.add(transactionType);

        // Twelve zeros in the same form as the amount strings; Tlv.create receives it as a String
        // here.
        Tlv cashback = Tlv.create(Tags.CASHBACK_AMOUNT, "000000000000");//Zero cashback amount
        cashAtPOStlvs.add(cashback);

        Tlv cTransactionTag = Tlv.create(Tags.REQUEST, cashAtPOStlvs);
        byte[] bytedata = cTransactionTag.toBytes();
        this.C_ChipTransaction_Continue(bytedata);//Continue the chip transaction
    }
 
    /*
     * creates Hex String for Tags taken from Populated tlv List and fills the
     * HostRequest object data
     */
    private void generateHostRequestForChipTransaction(byte[] responseData, boolean issuerResponse) {

        // Inside this method the local ByteArrayOutputStream named outputStream hides the device
        // stream field, so nothing here writes to the device; any exception not caught locally
        // stops the fill and leaves later fields unset.
        try {
            //Create new Byte Array Output Stream
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            //Parse the response tlv receives into List of Tlv objects
            List<Tlv> responseTlvs = Tlv.parse(responseData, true);//List<Tlv>

            // The masked track is optional: any failure while reading it is swallowed and the
            // previous masked track stays.
            try {
                //Set's masked track from TLVs.
                hostRequest.setMaskedTrack(ISOUtil.hexString(firstMatch(responseTlvs, Tags.MASKED_TRACK).getValue()));
            } catch (Exception e) {
            }

            //Collect the ICC data from the available tags
            createTagListToByteArray(responseTlvs, outputStream, Tags.APPLICATION_INTERCHANGE_PROFILE);
            // ICC data is the concatenation of full TLV encodings in this fixed order; tags found
            // missing by lookup are skipped, while an exception from an unwrapped lookup ends the
            // fill before ICC data, track 2 or KSN are set.
            createTagListToByteArray(responseTlvs, outputStream, Tags.TVR);
            createTagListToByteArray(responseTlvs, outputStream, Tags.DATE);
            createTagListToByteArray(responseTlvs, outputStream, Tags.TRANSACTION_TYPE);
            createTagListToByteArray(responseTlvs, outputStream, Tags.CURRENCY);
            createTagListToByteArray(responseTlvs, outputStream, Tags.TERMINAL_CAPABILITIES);

            // Tags wrapped like this are optional: an exception while looking them up is ignored
            // and the next tag is appended.
            try {
                createTagListToByteArray(responseTlvs, outputStream, Tags.PAN_SEQUENCE_NUMBER);
            } catch (Exception e) {
            }

            try {
                createTagListToByteArray(responseTlvs, outputStream, Tags.CVM_RESULTS);
            } catch (Exception e) {
            }

            createTagListToByteArray(responseTlvs, outputStream, Tags.AMOUNT);

            try {
                createTagListToByteArray(responseTlvs, outputStream, Tags.CASHBACK_AMOUNT);
            } catch (Exception e) {
            }

            try {
                createTagListToByteArray(responseTlvs, outputStream, Tags.ISSUER_APPLICATION_DATA);
            } catch (Exception e) {
            }

            createTagListToByteArray(responseTlvs, outputStream, Tags.TERMINAL_CC);
            createTagListToByteArray(responseTlvs, outputStream, Tags.TERMINAL_ID);
            createTagListToByteArray(responseTlvs, outputStream, Tags.TC);
            createTagListToByteArray(responseTlvs, outputStream, Tags.CRYPTOGRAM_INFORMATION_DATA);
            createTagListToByteArray(responseTlvs, outputStream, Tags.APPLICATION_TRANSACTION_COUNTER);
            createTagListToByteArray(responseTlvs, outputStream, Tags.UNPREDICTABLE_NUMBER);

            try {
                createTagListToByteArray(responseTlvs, outputStream, Tags.TRANSACTION_SEQUENCE_COUNTER);
            } catch (Exception e) {
            }

            //Set's icc data from TLVs.
            hostRequest.setIccData(outputStream.toByteArray());
            //Closing the stream
            outputStream.close();
            //Set's track2 data from TLVs.
            hostRequest.setTrack2(ISOUtil.hexString(firstMatch(responseTlvs, Tags.TRACK2).getValue()));
            //Set's ksn data from TLVs.
            hostRequest.setKsn(ISOUtil.hexString(firstMatch(responseTlvs, Tags.KSN).getValue()));
            //Set's Cardholder Name data from TLVs.
            try {
                // The cardholder name is optional and stored as hex text of its raw bytes.
                hostRequest.setCardHolderName(ISOUtil.hexString(firstMatch(responseTlvs, Tags.CARDHOLDER_NAME).getValue()));
            } catch (Exception e) {
            }

            // PIN data and PIN KSN share one try, so if PIN data is missing neither is set.
            try {
                hostRequest.setPinData(ISOUtil.hexString(firstMatch(responseTlvs, Tags.PIN_DATA).getValue()));
                hostRequest.setPinKsn(ISOUtil.hexString(firstMatch(responseTlvs, Tags.PIN_KSN).getValue()));
            } catch (Exception e) {
            }
        } catch (TLVParseException e) {
            // Parse or lookup failures set the same generic message; fields assigned before the
            // failure keep their new values.
            this.setMessage(new ErrorMessage(ErrorsEnum.generate_host_request_for_chip.getMessage()));
            e.printStackTrace();
        } catch (NoTlvsFoundException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.generate_host_request_for_chip.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.generate_host_request_for_chip.getMessage()));
            e.printStackTrace();
        } catch (Exception e) {
            // other failures set the same message
            this.setMessage(new ErrorMessage(ErrorsEnum.generate_host_request_for_chip.getMessage()));
        }

    }

    /**
     * This method appends the encoded tag, if present, to the byte array
     *
     * @param tlvList               - List of extracted Tlv data, received by card
     * @param byteArrayOutputStream - ByteArrayOutputStream
     * @param tag                   - tag to look up
     */
    private void createTagListToByteArray(List<Tlv> tlvList, ByteArrayOutputStream byteArrayOutputStream, TlvTag tag)
            throws NoTlvsFoundException, IOException {
        // Appends the whole encoded TLV (tag, length and value), not just its value, and appends
        // nothing when no match is found.
        Tlv iccTag = firstMatch(tlvList, tag);
        if (iccTag != null) {
            byteArrayOutputStream.write(iccTag.toBytes());

        }


    }

    /**
     * continues Chip Transaction
     *
     * @param cTransactionBytes - data to continue the transaction with
     */
    public void C_ChipTransaction_Continue(byte[] cTransactionBytes) {

        PEDResponse pedResponse = null;

        // Continues after the host's answer: sends it to the device, then reads replies until an
        // approval, a decline or a new online request arrives.
        try {
            //Continue Chip Transaction with necessary data from Issuer
            if ((cTransactionBytes != null) && (cTransactionBytes.length > 0)) {
                // Non-empty issuer data goes with the continue command; null or empty data uses
                // the variant without data.
                this.getOutputStream().write(Commands.chipContinue(cTransactionBytes).toBytes());
            } else {
                this.getOutputStream().write(Commands.chipContinueNoData().toBytes());
            }

            this.logRequest();

            // A 90 00 reply whose first tag is none of the three handled keeps the loop reading;
            // any other status word ends it with the user-cancelled message, whatever that status
            // is.
            while (true) {
                pedResponse = this.getResponseWithDefaultTimeout();
                if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2())) {
                    List<Tlv> responseTlvs = Tlv.parse(pedResponse.getData(), true);
                    // An empty TLV list throws IndexOutOfBoundsException here, which sets the
                    // continue transaction message.
                    Tlv constructedTag = responseTlvs.get(0);

                    if (constructedTag.getTag().getHex().equals(Tags.APPROVED_RESULT.getHex())) {

                        //set's response data’s received from SafeT Device
                        try {

                            // Each EMV field is read in its own try, so a missing TVR, TSI, AID,
                            // AID name or TC only skips that field.
                            hostRequest.setTVR(ISOUtil.hexString(Tlv.find(constructedTag.getChildren(), Tags.TVR).getValue()));
                        } catch (Exception e) {

                            e.printStackTrace();
                        }

                        try {
                            hostRequest.setTSI(ISOUtil.hexString(Tlv.find(constructedTag.getChildren(), Tags.TSI).getValue()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            hostRequest.setAID(ISOUtil.hexString(Tlv.find(constructedTag.getChildren(), Tags.AID).getValue()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            hostRequest.setAIDName(ISOUtil.hexString(Tlv.find(constructedTag.getChildren(), Tags.AID_NAME).getValue()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            hostRequest.setTC(ISOUtil.hexString(Tlv.find(constructedTag.getChildren(), Tags.TC).getValue()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        //transaction approved
                        hostRequest.setTransactionApproved(true);

                        //set's object's data
                        generateHostRequestForChipTransaction(pedResponse.getData(), false);
                        // Logged after the host request is filled, so the log entry follows any
                        // message set by generateHostRequestForChipTransaction.
                        logs.add(new LogEntry(LogsEnum.chip_transaction_approved, null));

                        return;
                    } else if (constructedTag.getTag().getHex().equals(Tags.DECLINED_RESULT.getHex())) {
                        // The decline still fills the host request so its data is available for
                        // reporting.
                        hostRequest.setTransactionApproved(false);//transaction declined

                        //set's object's data
                        generateHostRequestForChipTransaction(pedResponse.getData(), false);
                        logs.add(new LogEntry(LogsEnum.chip_transaction_declined, null));

                        return;
                    } else if (constructedTag.getTag().getHex().equals(Tags.ONLINE_REQUEST.getHex())) {
                        // A further online request breaks out to show the processing text and fill
                        // the host request for another host round.
                        break;
                    }
                } else {
                    this.setMessage(new ErrorMessage(ErrorsEnum.chip_transaction_user_cancelled.getMessage()));
                    return;
                }

            }


            getOutputStream().write(Commands.displayText("Request Processing..".getBytes()).toBytes());

            this.logRequest();
            // The display reply is read and discarded, so pedResponse still holds the
            // online-request reply used next.
            this.getResponseWithDefaultTimeout();


            generateHostRequestForChipTransaction(pedResponse.getData(), true);
        } catch (TLVParseException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.chip_card_continue_transaction.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.chip_card_continue_transaction.getMessage()));
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.chip_card_continue_transaction.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.chip_card_continue_transaction.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.chip_card_continue_transaction.getMessage()));
            e.printStackTrace();
        } catch (TimeoutException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.chip_card_continue_transaction.getMessage()));
            e.printStackTrace();
        }

    }

    /**
     * Initiates swipe transaction up on user response
     *
     * @throws IOException
     */
    public void C_SwipeTransaction(boolean pinFlag, String aidName) throws IOException {
        PEDResponse pedResponse = null;

        try {
            // The list field is never null, so this check always passes; with no captured swipe
            // the lookups below return null and getValue throws a NullPointerException, caught as
            // a swipe error.
            if (swipeCardResponse != null) {
                // The swipe values come from the card-wait reply, not from a new device read, so
                // startTransaction must have captured a swipe first.
                String sredData = ISOUtil.hexString((firstMatch(swipeCardResponse, Tags.TRACK2).getValue()));
                String sredKsn = ISOUtil.hexString((firstMatch(swipeCardResponse, Tags.KSN).getValue()));
                String maskedTrack2 = ISOUtil.hexString((firstMatch(swipeCardResponse, Tags.MASKED_TRACK2).getValue()));

                // With pinFlag the device is asked for PIN entry on the swipe; without it only
                // track 2 and KSN are copied and the flow goes straight to tip and processing.
                if (pinFlag == true) {
                    List<Tlv> txnData = new ArrayList<>();
                    txnData.add(Tlv.create(Tags.AMOUNT, ISOUtil.hex2byte(amount)));//Transaction Amount
                    // A null application name is sent as an empty value rather than leaving the
                    // tag out.
                    txnData.add(Tlv.create(Tags.AID_NAME, (aidName != null) ? aidName.getBytes() : "".getBytes()));//Application name
                    txnData.add(Tlv.create(Tags.MASKED_TRACK2, maskedTrack2));//Masked track 2
                    txnData.add(Tlv.create(Tags.CURRENCY, new byte[]{0x03, 0x56}));//Currency code for the transaction
                    txnData.add(Tlv.create(Tags.PROCESS_TYPE, 0x02));

                    Tlv cTransactionTag = Tlv.create(Tags.REQUEST, txnData);
                    byte[] bytedata = cTransactionTag.toBytes();

                    this.getOutputStream().write(Commands.swipePinRequest(bytedata).toBytes());
                    this.logRequest();

                    // Ends by return or exception; unsolicited replies and solicited ones with an
                    // unexpected tag keep the loop reading.
                    while (true) {
                        pedResponse = this.getResponseWithDefaultTimeout();
                        if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2())) {
                            // A one-byte data reply is not TLV: 0x08 is reported as cancellation,
                            // any other single byte as a swipe error.
                            if (pedResponse.getData().length == 1) {
                                if (pedResponse.getData()[0] == 0x08) {
                                    this.setMessage(new ErrorMessage(ErrorsEnum.swipe_transaction_cancelled.getMessage()));

                                    return;
                                } else {
                                    this.setMessage(new ErrorMessage(ErrorsEnum.swipe_transaction_error.getMessage()));

                                    return;
                                }
                            }

                            List<Tlv> responseTlvs = Tlv.parse(pedResponse.getData(), true);
                            Tlv constructedTag = responseTlvs.get(0);
                            // Only solicited replies are checked for the result; unsolicited ones
                            // are ignored and the loop reads again.
                            if (pedResponse.isSolicited()) {
                                // A device group at the top means PIN entry finished, so tip,
                                // display and PIN block storage happen here and the method
                                // returns.
                                if (constructedTag.getTag().getHex().equals(Tags.DEVICE_GROUP.getHex())) {
                                    if (tipFlag) {
                                        tipTransaction();
                                    }

                                    getOutputStream().write(Commands.displayText("Request Processing..".getBytes()).toBytes());
                                    this.logRequest();
                                    this.getResponseWithDefaultTimeout();

                                    hostRequest.setTrack2(sredData);
                                    hostRequest.setKsn(sredKsn);
                                    // A missing PIN_DATA or PIN_KSN tag makes getValue throw a
                                    // NullPointerException, caught as a swipe error after track 2
                                    // and KSN were already stored.
                                    hostRequest.setPinData(ISOUtil.hexString(firstMatch(responseTlvs, Tags.PIN_DATA).getValue()));
                                    hostRequest.setPinKsn(ISOUtil.hexString(firstMatch(responseTlvs, Tags.PIN_KSN).getValue()));

                                    return;
                                } else {
                                    // Sets the error but does not return, so the loop goes on
                                    // reading replies.
                                    this.setMessage(new ErrorMessage(ErrorsEnum.swipe_transaction.getMessage()));

                                }

                            }


                        } else {
                            this.setMessage(new ErrorMessage(ErrorsEnum.swipe_transaction.getMessage()));

                            return;
                        }
                    }

                } else {
                    hostRequest.setTrack2(sredData);
                    hostRequest.setKsn(sredKsn);
                }

                // Reached only in the no-PIN case, since every PIN path returns from inside the
                // loop.
                if (tipFlag) {
                    tipTransaction();
                }

                getOutputStream().write(Commands.displayText("Request Processing..".getBytes()).toBytes());
                this.logRequest();
                this.getResponseWithDefaultTimeout();

            }

        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.swipe_transaction.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.swipe_transaction.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.swipe_transaction.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.swipe_transaction.getMessage()));
            e.printStackTrace();
        } catch (Exception e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.swipe_transaction.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * used to notify user on approval of transaction
     */
    public void transactionApproved() {
        // Shows the text, reads its reply, then pauses two seconds so it stays visible; the same
        // pattern is used by transactionDeclined and showText.
        try {
            this.getOutputStream().write(Commands.displayText("Transaction Approved".getBytes()).toBytes());

            this.logRequest();
            this.getResponseWithDefaultTimeout();
            Thread.sleep(2000);
        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.transaction_approved.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.transaction_approved.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.transaction_approved.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.transaction_approved.getMessage()));
            e.printStackTrace();
        } catch (TimeoutException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.transaction_approved.getMessage()));
            e.printStackTrace();
        } catch (InterruptedException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.transaction_approved.getMessage()));
            e.printStackTrace();
        }

    }

    /**
     * used to notify user on decline of transaction
     */
    public void transactionDeclined() {
        try {
            this.getOutputStream().write(Commands.displayText("Transaction Declined".getBytes()).toBytes());
            this.logRequest();
            this.getResponseWithDefaultTimeout();
            Thread.sleep(2000);
        } catch (ArrayIndexOutOfBoundsException e) {

            this.setMessage(new ErrorMessage(ErrorsEnum.transaction_declined.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.transaction_declined.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.transaction_declined.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.transaction_declined.getMessage()));

            e.printStackTrace();
        } catch (TimeoutException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.transaction_declined.getMessage()));
            e.printStackTrace();
        } catch (InterruptedException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.transaction_declined.getMessage()));
            e.printStackTrace();

        }

    }

    /**
     * This method is used to show text to the user
     *
     * @param text -String to display on screen
     */
    public void showText(String text) {
        try {

            this.getOutputStream().write(Commands.displayText(text.getBytes()).toBytes());
            logRequest();
            this.getResponseWithDefaultTimeout();
            Thread.sleep(2000);
        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.show_text.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.show_text.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.show_text.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.show_text.getMessage()));
            e.printStackTrace();
        } catch (TimeoutException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.show_text.getMessage()));
            e.printStackTrace();
        } catch (InterruptedException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.show_text.getMessage()));
            e.printStackTrace();
        }

    }

    /**
     * Reads packets until one without the "more data" flag arrives, joins their
     * payloads and splits off the status words SW1 SW2 from the response data.
     *
     * @return PEDResponse object (Status words & Response data)
     */
    private PEDResponse getResponseWithDefaultTimeout()
            throws IOException, ArrayIndexOutOfBoundsException, IllegalArgumentException, NullPointerException, TimeoutException {

        // The array returned here is discarded; getPacket allocates its own buffer.
        this.getByteArray();
        byte[] temp;
        PEDResponse pedResponse = null;

        ByteArrayOutputStream response = new ByteArrayOutputStream();
        // Built fresh for each read, so nothing carries over between replies.
        pedResponse = new PEDResponse();
        do {
            // Packet layout: byte 1 holds flags and byte 2 the payload length, and the payload
            // starts at byte 3.
            temp = getPacket();
            // Only the payload is kept; the extra byte getPacket reads after it is left out.
            response.write(Arrays.copyOfRange(temp, 3, (temp[2] & 0xFF) + 3));
        } while ((temp[1] & 0x01) != 0);
        // Only the flags of the last packet decide the solicited state: bit 0x40 there marks the
        // reply unsolicited.
        pedResponse.setSolicited(true);
        // Bit 0x01 of the flags means more packets follow, so payloads are joined until a packet
        // without it.
        if ((temp[1] & 0x40) == 0x40) {
            // unsolicited response
            pedResponse.setSolicited(false);
        }
        byte[] dataResponse = response.toByteArray();
        // The last two joined bytes are the status words; e.g. a payload 6F 02 AA BB 90 00 gives
        // SW1 0x90, SW2 0x00, data 6F 02 AA BB and length 4. Fewer than two bytes makes the index
        // negative and throws ArrayIndexOutOfBoundsException to the caller.
        pedResponse.setSw1(dataResponse[dataResponse.length - 2]);
        pedResponse.setSw2(dataResponse[dataResponse.length - 1]);
        pedResponse.setData(Arrays.copyOfRange(dataResponse, 0, dataResponse.length - 2));
        pedResponse.setLength(dataResponse.length - 2);
        // Every reply, solicited or not, adds one hex log entry with its data without the status
        // words.
        logResponse(pedResponse.getData(), pedResponse.getLength()); // error logging

        return pedResponse;
    }

    /**
     * Reads one packet: three header bytes, then the payload length given by the third byte plus one
     *
     * @return the packet bytes
     * @throws IOException
     * @throws TimeoutException
     */
    private byte[] getPacket() throws IOException, TimeoutException {
        // A 1024-byte buffer fits any packet, since the header is 3 bytes and at most 255 + 1
        // further bytes follow, 259 in all.
        byte[] response = this.getByteArray();
        response[0] = read();
        response[1] = read();
        response[2] = read();
        // Reads the payload length plus one more byte, so a length of 4 reads 5 bytes after the
        // header.
        for (int i = 0; i < (response[2] & 0xFF) + 1; i++) {
            response[i + 3] = read();
        }
        return response;
    }

    /**
     * Blocks until a byte can be read from the device
     *
     * @return the byte read
     * @throws IOException
     */
    private byte read() throws IOException {
        // A negative result (end of stream) ends the read with an IOException, which the
        // callers catch.
        int temp = this.getInputStream().read();
        // Each byte is read one call at a time and blocks until data arrives; -1 from the stream
        // becomes an IOException.
        if (temp < 0) {
            throw new IOException("End of stream");
        }

        return (byte) temp;
    }

    /**
     * Method to create new object
     *
     * @return A byte array
     */
    private byte[] getByteArray() {

        // A new zeroed array on each call, so packets never share a buffer.
        byte[] bytes = new byte[1024];
        return bytes;
    }

    /**
     * Method used for error logging
     *
     * @param b   response data
     * @param len number of bytes to log
     */
    private void logResponse(byte[] b, int len) {
        // Logs only the first len bytes as hex; the caller passes the data length without status
        // words.
        logs.add(new LogEntry(LogsEnum.log_response, ISOUtil.hexString(b, 0, len)));
    }

    /**
     * Function to find the Tlvs along a path of tags
     *
     * @param tlvs    - List of tlv tags
     * @param tagList - path of tags, outermost first
     * @return List of tlv, or null if the tag list or the tlv list is empty
     */

    public List<Tlv> findTlvs(List<Tlv> tlvs, TlvTag[] tagList)
            throws NoTlvsFoundException {
        // Follows a path of tags from the outermost level: every match of the first tag is kept if
        // the path ends there, or searched recursively in its children when it is constructed.
        // E.g. path DEVICE_GROUP, APP_GROUP over one device group holding two application groups
        // returns both groups in order.
        ArrayList<Tlv> returnList = new ArrayList<Tlv>();
        try {
            // An empty path or list gives null instead of an empty list; a constructed match with
            // no children therefore yields null from the recursion, addAll throws a
            // NullPointerException and the catch turns it into NoTlvsFoundException.
            if ((tagList.length == 0) || (tlvs.isEmpty())) {
                returnList = null;
            } else {
                //Pop the next tag from the list
                TlvTag tag = tagList[0];
                // The remaining path is copied for the recursive call, so the caller's array is
                // not changed.
                TlvTag[] nextTagList = Arrays.copyOfRange(tagList, 1, tagList.length);
                //iterate through the list looking for a match
                for (Tlv match : tlvs) {
                    if (match.getTag().getHex().equals(tag.getHex())) {
                        //If there are more tag's and the object is constructed
                        // Continue down the list looking for a match
                        if (nextTagList.length > 0 && match instanceof ConstructedTlv) {
                            // A primitive TLV matching a tag while more of the path remains is
                            // skipped rather than treated as an error.
                            returnList.addAll(findTlvs(((ConstructedTlv) match).getChildren(), nextTagList));
                        } //If this is the last object in the tag list add it to return list
                        else if (nextTagList.length == 0) {
                            returnList.add(match);
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Any failure inside, including a null list, is reported only as NoTlvsFoundException
            // with no cause.
            throw new NoTlvsFoundException();
        }
        return returnList;
    }

    /**
     * Function to get the first match (Tag) within the first Tlv of the list
     *
     * @param tlvs - List of tlv tags
     * @param tag  - tag to look up
     * @return the matching Tlv
     * @throws NoTlvsFoundException
     */
    public static Tlv firstMatch(List<Tlv> tlvs, TlvTag tag) throws NoTlvsFoundException {

        // Searches only inside the first TLV of the list, through its findFirst; an empty list
        // returns null, and a first element that is not constructed fails the cast and becomes
        // NoTlvsFoundException.
        Tlv tlv = null;
        try {
            for (Tlv match : tlvs) {
                ConstructedTlv ct = (ConstructedTlv) match;

                tlv = ct.findFirst(tag);
                // The break makes the loop look at the first element only, so tags in later
                // top-level TLVs are never found.
                break;

            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new NoTlvsFoundException();
        }

        return tlv;
    }

    /**
     * Function to validate Sw
     *
     * @param sw1
     * @param sw2
     * @return true, if SW1 SW2 is 90 00
     */
    private boolean validateSw1Sw2(byte sw1, byte sw2) {
        // Masks with 0xFF because Java bytes are signed: 0x90 is stored as -112 and would never
        // equal 0x90 otherwise.
        return ((sw1 & 0xFF) == 0x90 && (sw2 & 0xFF) == 0x00) ? true : false;
    }

    /**
     * Function to validate Sw
     *
     * @param sw1
     * @param sw2
     * @param compare1 - received sw1 is compared with this constant
     * @param compare2 - received sw2 is compared with this constant
     * @return true, if both status words match
     */
    private boolean validateSw1Sw2(byte sw1, byte sw2, int compare1,
                                   int compare2) {
        // The constants are given as 0 to 255, so the masked bytes compare directly, e.g. 0x9F
        // with 0x9F.
        return ((sw1 & 0xFF) == compare1 && (sw2 & 0xFF) == compare2) ? true
                : false;
    }

    /**
     * Check if the amount entered is Alphanumeric
     *
     * @param amount - amount to validate
     */
    private boolean validateAmount(String amount) {
        boolean flag;
        // Demands exactly 12 letters or digits, e.g. "000000001250" passes while "12.50" and
        // "1250" fail; a null amount throws a NullPointerException to the caller.
        if (amount.matches("[a-zA-Z0-9]{12}")) { //Validates if the amount is Alphanumeric


            flag = true;
        } else {
            this.setMessage(new ErrorMessage(ErrorsEnum.validate_amount.getMessage()));


            flag = false;
        }


        return flag;
    }

    /**
     * @param fileData
     * @param fileSize
     * @param retypeKey - not used
     * @param fileName
     * @param fileExt
     * @return true, if the MD5 sum returned after the last chunk matches the file data
     */
    public boolean putFile(byte[] fileData, long fileSize, String retypeKey, String fileName,
                           String fileExt) {

        // Uploads a file: a start command with the name, then for each chunk a command giving
        // offset and size followed by the raw chunk bytes and one reply; after the last chunk the
        // device's MD5 is compared with a local one.
        boolean lastfile = false;
        boolean boolResponse = false;

        try {
            // Creates an InputStream from a byte array
            ByteArrayInputStream bais = new ByteArrayInputStream(fileData);

            getOutputStream().write(Commands.fileStart((byte) 0x01, (byte) 0x00, (fileName + fileExt).getBytes())
                    .toBytes());
            this.logRequest();
            // The start reply is read only to keep the stream in step; its status words are not
            // checked.
            this.getResponseWithDefaultTimeout();


            //get MD5 sum of filedata
            if (fileData != null) {
                byte[] MD5Sum = getMD5Sum(fileData);
                long ioffset = 0;
                // Chunks are 12800 bytes, or 25600 when the file is larger than 947912704 bytes.
                long ibytestoread = 12800;
                //increase chunk size to 25600 in case of large files
                if (fileSize > 947912704) {
                    ibytestoread = 25600;
                }

                // write File transfer command in loop
                while (ioffset < fileSize) {
                    String offset = null;
                    String streamsize = null;
                    // check file size
                    if ((fileSize - ioffset) < ibytestoread) {
                        // Shrinks the final chunk to what remains; e.g. 30000 bytes gives chunks
                        // of 12800, 12800 and 4400 at offsets 0, 12800 and 25600.
                        ibytestoread = (fileSize - ioffset);
                    }

                    List<Tlv> streamBinaryData = new ArrayList<Tlv>();

                    offset = Long.toHexString(ioffset);
                    // Pads to six hex digits; offset 12800 is 0x3200 and becomes "003200". Values
                    // above 0xFFFFFF give seven digits, since formZeroString returns "" for a
                    // negative count.
                    offset = formZeroString(6 - offset.length()) + offset;

                    streamsize = Long.toHexString(ibytestoread);
                    streamsize = formZeroString(6 - streamsize.length()) + streamsize;
                    streamBinaryData.add(Tlv.create(Tags.FILE_OFFSET, offset));

                    streamBinaryData.add(Tlv.create(Tags.FILE_CHUNK_SIZE, streamsize));

                    streamBinaryData.add(Tlv.create(Tags.FILE_BLOCK, 100));
                    Tlv cTransactionTag = Tlv.create(Tags.REQUEST, streamBinaryData);
                    byte[] bytedata = cTransactionTag.toBytes();

                    // The last chunk is flagged with P1 1 and every earlier one with P1 0;
                    // lastfile makes the reply to that chunk the one checked for the MD5.
                    if ((ioffset + ibytestoread) == fileSize) {
                        getOutputStream().write(Commands.fileChunk((byte) 0x01, (byte) 0x03,bytedata).toBytes());
                        this.logRequest();
                        lastfile = true;
                    } else {
                        getOutputStream().write(Commands.fileChunk((byte) 0x00, (byte) 0x03, bytedata).toBytes());
                            this.logRequest();
                    }

                    // The int cast is fine here because a chunk is at most 25600 bytes.
                    byte[] filechunk = new byte[(int) ibytestoread];

                    bais.read(filechunk);
                    // The raw chunk is written right after its command, with no reply read in
                    // between.
                    getOutputStream().write(filechunk);

                    ioffset = ioffset + ibytestoread;

                    PEDResponse pedResponse = null;
                    // wait for SafeT RETURN CODE response
                    pedResponse = getResponseWithDefaultTimeout();
                    // after the last chunk the device returns the MD5 sum of the file,
                    // validate it against the input data
                    if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2())
                            && lastfile) {

                        List<Tlv> responseTlvs = Tlv.parse(pedResponse.getData(), true);
                        byte[] fileMD5 = firstMatch(responseTlvs, Tags.FILE_MD5).getValue();

                        // Byte-by-byte comparison of the device's digest with the local one; any
                        // difference returns false.
                        boolResponse = Arrays.equals(fileMD5, MD5Sum);
                    }

                }

                return boolResponse;
            }
        } catch (IOException e1) {
            this.setMessage(new ErrorMessage(ErrorsEnum.put_file_reading_response_exception.getMessage()));

        } catch (ArrayIndexOutOfBoundsException e1) {
            this.setMessage(new ErrorMessage(ErrorsEnum.put_file_reading_response_exception.getMessage()));

        } catch (IllegalArgumentException e1) {
            this.setMessage(new ErrorMessage(ErrorsEnum.put_file_reading_response_exception.getMessage()));

        } catch (NullPointerException e1) {
            this.setMessage(new ErrorMessage(ErrorsEnum.put_file_reading_response_exception.getMessage()));

        } catch (TimeoutException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.put_file_reading_response_exception.getMessage()));

        } catch (Exception e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.put_file_reading_response_exception.getMessage()));

        }

        return boolResponse;

    }

    /**
     * used to form zero String
     *
     * @param l length
     * @return zero String
     */
    private String formZeroString(int l) {
        // Returns an empty string for zero or a negative count.
        String state = "";
        for (int i = 0; i < l; i++) {
            state = state + "0";
        }
        return state;
    }

    /**
     * method returns MD5 sum for input file data
     *
     * @param data file bytes
     * @return MD5sum bytes
     */
    private byte[] getMD5Sum(byte[] data) {
        MessageDigest md;
        byte[] MD5sum = null;
        try {
            // Every Java platform is required to provide MD5, so the catch normally does not run;
            // if it did, null would be returned.
            md = MessageDigest.getInstance("MD5");
            md.update(data);
            MD5sum = md.digest();
        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();
        }
        return MD5sum;
    }

    /**
     * p2pe_initialize
     *
     * @return true, if a response was received
     */
    public boolean C_p2peInitialize() {
        PEDResponse pedResponse = null;
        boolean flag = false;
        try {
            this.getOutputStream().write(Commands.p2peInitialize().toBytes());
            this.logRequest();

            pedResponse = this.getResponseWithDefaultTimeout();
            // Success means only that a reply was read; its status words are not checked.
            flag = true;
        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_initialize_reading_response_exception.getMessage()));

        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_initialize_reading_response_exception.getMessage()));

        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_initialize_reading_response_exception.getMessage()));

        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_initialize_reading_response_exception.getMessage()));

        } catch (TimeoutException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_initialize_reading_response_exception.getMessage()));

        } catch (Exception e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_initialize_reading_response_exception.getMessage()));

        }
        return flag;

    }

    /**
     * p2pe_inject
     *
     * @return false, if one of the known error status words is returned
     */
    public boolean C_p2peInject() {
        PEDResponse pedResponse = null;
        boolean flag = false;
        try {
            this.getOutputStream().write(Commands.p2peInject().toBytes());
            this.logRequest();

            pedResponse = this.getResponseWithDefaultTimeout();
            // Only the seven listed error status words give false; 90 00 and every other status
            // give true.
            if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2())) {
                flag = true;
            } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0xE0)) {
                //HSM Files missing
                this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_inject_HSM_files_missing.getMessage()));

            } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0xE1)) {
                //Key signing server certificate signature failure
                this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_inject_failed_to_validate_HSM_crt.getMessage()));

            } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0xE2)) {
                //Load RSA key failure
                this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_inject_failed_to_load_RSA_key.getMessage()));

            } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0xE3)) {
                //Validate signature of transport key by using KSS RSA key
                //failure
                this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_inject_failed_to_validate_transport_key.getMessage()));

            } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0xE4)) {
                //DUKPT key installation failure
                this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_inject_failed_to_install_DUKPT_key.getMessage()));

            } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0xE5)) {
                //Initial KSN installation failure
                this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_inject_failed_to_install_DUKPT_initial_key_serial_number.getMessage()));

            } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0xE6)) {
                //Internal Error
                this.setMessage(new ErrorMessage(ErrorsEnum.p2pe_inject_internal_error.getMessage()));
            } else {
                // other status words are not treated as failure
                flag = true;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2peInject.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2peInject.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2peInject.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2peInject.getMessage()));
            e.printStackTrace();
        } catch (TimeoutException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2peInject.getMessage()));
            e.printStackTrace();
        } catch (Exception e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.p2peInject.getMessage()));
            e.printStackTrace();
        }
        return flag;

    }

    /**
     * This method used to get the file from the safet
     *
     * @param fileName
     * @param fileExt
     * @return the file bytes read, or null on failure
     */
    public byte[] getFile(String fileName, String fileExt) {
        PEDResponse pedResponse = null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] bytes = null;
        byte[] fileDataLenByte;

        try {
            // Reads a file: the start command with P1 0 returns the file's length, then binary
            // reads of up to 252 bytes fetch it piece by piece.
            getOutputStream()
                    .write(Commands.fileStart((byte) 0x00, (byte) 0x00, (fileName + fileExt).getBytes()).toBytes());
            this.logRequest();
            long ioffset = 0;
            long ibytestoread = 252;

            pedResponse = this.getResponseWithDefaultTimeout();
            if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2())) {
                // read the file size from the response
                List<Tlv> responseTlvs = Tlv.parse(pedResponse.getData(), true);
                // The length sits under FILE_GROUP then FILE_LENGTH; a missing path fails in
                // findTlvs or get(0), caught below, and null is returned.
                fileDataLenByte = findTlvs(responseTlvs, new TlvTag[]{Tags.FILE_GROUP, Tags.FILE_LENGTH}).get(0).getValue();

                // The length bytes are read as one hex number, e.g. 00 01 F4 gives "0001F4" and
                // 500.
                int filesize = Integer.parseInt(ISOUtil.hexString(fileDataLenByte), 16);

                // A zero length is reported as an error and returns null rather than an empty
                // array.
                if (filesize == 0) {
                    this.setMessage(new ErrorMessage(ErrorsEnum.get_file_file_size_exception.getMessage()));
                    return null;
                }
                while (ioffset < filesize) {

                    // check file size
                    if ((filesize - ioffset) < ibytestoread) {
                        // The last read asks for the remainder only; for 500 bytes the reads are
                        // 252 then 248.
                        ibytestoread = (filesize - ioffset);
                    }
                    getOutputStream().write(Commands.readBinary((int)ioffset, (int)ibytestoread).toBytes());

                    PEDResponse readBinResp = this.getResponseWithDefaultTimeout();

                    if (validateSw1Sw2(readBinResp.getSw1(), readBinResp.getSw2())) {
                        os.write(readBinResp.getData());
                        // The offset grows by the bytes actually returned, so a shorter reply
                        // leads to the rest being asked for in the next read.
                        ioffset = ioffset + readBinResp.getData().length;

                    } else {
                        // A failed read keeps what was collected so far, and those partial bytes
                        // are returned.
                        this.setMessage(new ErrorMessage(ErrorsEnum.getFile.getMessage()));
                        break;
                    }

                }
            } else {
                // A start reply without 90 00 returns null without setting a message.
                return null;
            }

            bytes = os.toByteArray();
        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getFile.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getFile.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getFile.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getFile.getMessage()));
            e.printStackTrace();
        } catch (TimeoutException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getFile.getMessage()));
            e.printStackTrace();
        } catch (Exception e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getFile.getMessage()));
            e.printStackTrace();
        } finally {
            try {
                // Closing a ByteArrayOutputStream has no effect, so the collected bytes stay
                // valid.
                os.close();
            } catch (IOException e) {
                this.setMessage(new ErrorMessage(ErrorsEnum.getFile.getMessage()));
                e.printStackTrace();
            }
        }

        return bytes;
    }

    public static long getPercent(long x, long y) {
        // Integer percentage rounded down, e.g. x 37 and y 200 give 18; y of 0 throws
        // ArithmeticException.
        return ((x * 100) / y);
    }

    /**
     * Returns KBs
     *
     * @param bytes
     * @param diff
     * @return KB value
     */
    public static long getKBs(long bytes, long diff) {
        // Divides bytes by diff, then by 1024 with integer steps, e.g. 2097152 bytes over 2 gives
        // 1024; diff of 0 throws ArithmeticException.
        return (bytes / diff) / 1024; // KB
    }

    /**
     * Appends the logged command requests to the logs
     */
    private void logRequest() {
        // Copies every entry currently held in the shared Commands.REQUEST_LOGS list into this
        // instance's log.
        this.getLogs().addAll(Commands.REQUEST_LOGS);
    }

    /**
     * This method used to get the device date and the time.
     */
    public void getDate() {
        PEDResponse pedResponse = null;
        try {
            this.getOutputStream().write(Commands.dateTime().toBytes());
            this.logRequest();

            pedResponse = this.getResponseWithDefaultTimeout();
            if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2())) {
                List<Tlv> responseTlvs = Tlv.parse(pedResponse.getData(), true);
                // Joins the hex of the DATE and TIME values into the 12-digit text dateTimeFormat
                // expects.
                String dateTimeHexString = ISOUtil.hexString(firstMatch(responseTlvs, Tags.DATE).getValue()) + ISOUtil.hexString(firstMatch(responseTlvs, Tags.TIME).getValue());
                // A parse failure throws ParseException, which the general catch records as a date
                // error.
                terminalInfo.setDateTime(dateTimeFormat.parse(dateTimeHexString));
            } else {
                this.setMessage(new ErrorMessage(ErrorsEnum.getDate.getMessage()));
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getDate.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getDate.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getDate.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getDate.getMessage()));
            e.printStackTrace();
        } catch (TLVParseException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getDate.getMessage()));
            e.printStackTrace();
        } catch (NoTlvsFoundException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getDate.getMessage()));
            e.printStackTrace();
        } catch (Exception e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getDate.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * This method used to set the device date and the time.
     *
     * @return true, if successful
     */
    public boolean setDate(String date, String time) {
        PEDResponse pedResponse = null;
        boolean flag = false;
        try {
            List<Tlv> dateTimeData = new ArrayList<Tlv>();
            // Date and time go as given into Tlv.create, with no format check here.
            dateTimeData.add(Tlv.create(Tags.DATE, date));
            dateTimeData.add(Tlv.create(Tags.TIME, time));

            Tlv cDateTag = Tlv.create(Tags.REQUEST, dateTimeData);
            // Write set date/time command on device out stream and read response.
            this.getOutputStream().write(Commands.setDateTime(cDateTag.toBytes()).toBytes());
            this.logRequest();

            // Success needs 90 00; any other status sets the date message and returns false.
            pedResponse = this.getResponseWithDefaultTimeout();
            if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2())) {
                flag = true;
            } else {
                this.setMessage(new ErrorMessage(ErrorsEnum.setDate.getMessage()));
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.setDate.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.setDate.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.setDate.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.setDate.getMessage()));
            e.printStackTrace();
        } catch (Exception e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.setDate.getMessage()));
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Validates tip numeric amount
     *
     * @param tip -entered tip as string
     * @return true, if tip amount is '.' separated numeric value
     */
    private boolean validateTip(String tip) {
        // Accepts digits with an optional dot and one or two decimals: "5", "5.5" and "5.50" pass,
        // while ".5", "5." and "5.505" fail.
        if (tip.matches("^[0-9]+(\\.[0-9]{1,2})?$")) {
            return true;
        } else {

            return false;
        }
    }

    /**
     * remove log file
     */
    public boolean removeSystemLog() {
        boolean flag = true;
        try {
            // P1 0 with P2 1 is the remove request, while getSystemLog sends 0 and 0; the reply is
            // read but its status is not checked, so any reply returns true.
            getOutputStream().write(Commands.systemLog((byte) 0x00, (byte) 0x01).toBytes());
            this.logRequest();
            // wait for SafeT RETURN CODE response
            this.getResponseWithDefaultTimeout();
            return flag;

        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.remove_log.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.remove_log.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.remove_log.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.remove_log.getMessage()));
            e.printStackTrace();
        } catch (TimeoutException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.remove_log.getMessage()));
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Asks the device to prepare its log, reads that reply without checking it, then fetches
     * "mpi.log" through getFile, which returns null on its own failures.
     */
    public byte[] getSystemLog() {
        try {
            getOutputStream().write(Commands.systemLog((byte) 0, (byte) 0).toBytes());
            this.logRequest();
            // wait for SafeT RETURN CODE response
            this.getResponseWithDefaultTimeout();

            return getFile("mpi", ".log");
        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.get_system_log.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.get_system_log.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.get_system_log.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.get_system_log.getMessage()));
            e.printStackTrace();
        } catch (TimeoutException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.get_system_log.getMessage()));
            e.printStackTrace();
        }
        return null;
    }

    /**
     * parses the service code from track2
     *
     * @param track2
     * @return the service code, or null if the track does not match
     */
    private String parseServiceCode(byte[] track2) {
        String serviceCode = null;
        // The bytes are decoded with the platform default charset before matching.
        String track2Str = new String(track2);
        Matcher track2Matcher;
        Pattern track2Patern;
        try {
            //Parse the Track2 pattern with compiled regex
            track2Patern = Pattern.compile(TRACK2_REGEX);
            // The whole string must match, not just a part of it.
            track2Matcher = track2Patern.matcher(track2Str);
            if (track2Matcher.matches()) {
                // Group 7 is the three digits after the '=' and four more digits, e.g. "201".
                serviceCode = track2Matcher.group(7);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return serviceCode;
    }

    /**
     * abort current on-going transaction
     */
    public void abortTransaction() {
        try {
            // Sends the abort and reads its reply before the notice, so the display reply is read
            // second and both are consumed.
            getOutputStream().write(Commands.abort().toBytes());
            this.logRequest();
            this.getResponseWithDefaultTimeout();
            getOutputStream().write(Commands.displayText("Transaction Aborted.".getBytes()).toBytes());
            this.getResponseWithDefaultTimeout();
            Thread.sleep(2000);
        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.abort_transaction.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.abort_transaction.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.abort_transaction.getMessage()));
            e.printStackTrace();
        } catch (TimeoutException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.abort_transaction.getMessage()));
            e.printStackTrace();
        } catch (InterruptedException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.abort_transaction.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.abort_transaction.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * Tip transaction allows the device to take the tip amount as input from the
     * user. Entered amount is validated to be a numeric amount
     */
    public void tipTransaction() {
        // Sends a tip request, reads one reply and stores the entered tip only if it passes
        // validateTip; a cancel status gives a UserCancelMessage instead of an ErrorMessage.
        PEDResponse pedResponse = null;
        try {
            List<Tlv> tipTransaction = new ArrayList<Tlv>();
            TlvTag tipTag = Tags.TIP_TAG;
            byte[] bytes = new byte[]{0x00, 0x00, 0x00, 0x2D, 0x00, 0x00};

            tipTransaction.add(Tlv.create(tipTag, bytes));
            // The prompt and mode bytes are sent unchanged inside the REQUEST tag.
            tipTransaction.add(Tlv.create(Tags.TIP_MODE, new byte[]{0x06, 0x02}));
            Tlv cTransactionTag = Tlv.create(Tags.REQUEST, tipTransaction);
            byte[] bytedata = cTransactionTag.toBytes();

            this.getOutputStream().write(Commands.tipRequest(bytedata).toBytes());
            this.logRequest();
            pedResponse = this.getResponseWithDefaultTimeout();
            if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2())) {
                List<Tlv> responseTlvs = Tlv.parse(pedResponse.getData(), true);
                // The tip value bytes are read as text in the platform default charset before
                // validation.
                String tipAmount = new String(firstMatch(responseTlvs, Tags.TIP_AMOUNT).getValue());
                // An invalid tip sets an error but the host request keeps its previous tip amount.
                if (!validateTip(tipAmount)) {
                    this.setMessage(new ErrorMessage(ErrorsEnum.tip_validaiton_exception.getMessage()));
                } else {
                    hostRequest.setTipAmount(tipAmount);
                }
            } else if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2(), 0x9F, 0x41)) {
                this.setMessage(new UserCancelMessage(ErrorsEnum.chip_transaction_user_cancelled.getMessage()));
            } else {
                this.setMessage(new ErrorMessage(ErrorsEnum.tip_transaction.getMessage()));
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.tip_transaction.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.tip_transaction.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.tip_transaction.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.tip_transaction.getMessage()));
            e.printStackTrace();
        } catch (TimeoutException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.tip_transaction.getMessage()));
            e.printStackTrace();
        } catch (TLVParseException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.tip_transaction.getMessage()));
            e.printStackTrace();
        } catch (NoTlvsFoundException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.tip_transaction.getMessage()));
            e.printStackTrace();
        } catch (Exception e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.tip_transaction.getMessage()));
            e.printStackTrace();
        }

    }

    public void disconnect() {
        try {
            getOutputStream().write(Commands.disconnect().toBytes());
            this.logRequest();

            this.getResponseWithDefaultTimeout();
            Thread.sleep(2000);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Failures during disconnect set the show-text error message, the same one showText
            // uses.
            this.setMessage(new ErrorMessage(ErrorsEnum.show_text.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.show_text.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.show_text.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.show_text.getMessage()));
            e.printStackTrace();
        } catch (TimeoutException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.show_text.getMessage()));
            e.printStackTrace();
        } catch (InterruptedException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.show_text.getMessage()));
            e.printStackTrace();
        }

    }

    /**
     * Gets the configuration.
     *
     * @return the configuration
     */
    public Map<String, String> getConfiguration() {

        // Returns a map from each component name to its version, taken from the children of a
        // top-level DEVICE_GROUP.
        Map<String, String> list = new HashMap<String, String>();
        PEDResponse pedResponse = null;
        try {

            // Write configuration command on device out stream and read response.
            this.getOutputStream().write(Commands.configuration().toBytes());
            this.logRequest();
            pedResponse = this.getResponseWithDefaultTimeout();
            if (validateSw1Sw2(pedResponse.getSw1(), pedResponse.getSw2())) {
                // Parse the tlv from response.
                List<Tlv> responseTlvs = Tlv.parse(pedResponse.getData(), true);
                // An empty parsed reply falls through and returns the empty map without a message;
                // a top tag other than DEVICE_GROUP also returns an empty map.
                if (!responseTlvs.isEmpty()) {
                    // Get the top tag
                    Tlv constructedTag = responseTlvs.get(0);
                    // If the top tag is device group, then parse children for name/version
                    if (constructedTag.getTag().getHex().equals(Tags.DEVICE_GROUP.getHex())) {
                        for (int i = 0; i < constructedTag.getChildren().size(); i++) {
                            Tlv tag = constructedTag.getChildren().get(i);
                            // The hexString and hex2byte round trip gives back the original bytes,
                            // read as text in the platform default charset; a child without NAME
                            // or VERSION throws a NullPointerException, caught below, and the
                            // partly filled map is returned.
                            list.put(new String(ISOUtil.hex2byte(ISOUtil.hexString(Tlv.find(tag.getChildren(), Tags.NAME).getValue()))),
                                    new String(ISOUtil.hex2byte(ISOUtil.hexString(Tlv.find(tag.getChildren(), Tags.VERSION).getValue()))));
                        }
                    }
                    // Entries with the same name keep only the last version seen.
                    return list;
                }

            } else {
                this.setMessage(new ErrorMessage(ErrorsEnum.getConfiguration.getMessage()));
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getConfiguration.getMessage()));
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getConfiguration.getMessage()));
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getConfiguration.getMessage()));
            e.printStackTrace();
        } catch (IOException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getConfiguration.getMessage()));
            e.printStackTrace();
        } catch (TLVParseException e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getConfiguration.getMessage()));
            e.printStackTrace();
        } catch (Exception e) {
            this.setMessage(new ErrorMessage(ErrorsEnum.getConfiguration.getMessage()));
            e.printStackTrace();
        }
        return list;
    }

    /**
     * @return the message
     */
    public Message getMessage() {
        return message;
    }

    /**
     * @param message the message to set
     */
    public void setMessage(Message message) {
        // The only writer of the message field; passing null clears it.
        this.message = message;
    }

    /**
     * @return the cashbackContinueFlag
     */
    public boolean isCashbackContinueFlag() {
        // Read by callers after a chip transaction to see whether cashback may go on.
        return cashbackContinueFlag;
    }

    /**
     * @param cashbackContinueFlag the cashbackContinueFlag to set
     */
    public void setCashbackContinueFlag(boolean cashbackContinueFlag) {
        this.cashbackContinueFlag = cashbackContinueFlag;
    }

    /**
     * @return the chipTransactionUnsupportedFallbackAllowed
     */
    public boolean isChipTransactionUnsupportedFallbackAllowed() {
        return chipTransactionUnsupportedFallbackAllowed;
    }

    /**
     * @param chipTransactionUnsupportedFallbackAllowed the
     *                                                  chipTransactionUnsupportedFallbackAllowed to set
     */
    public void setChipTransactionUnsupportedFallbackAllowed(
            boolean chipTransactionUnsupportedFallbackAllowed) {
        // startTransaction reads this after the chip transaction; setting it by hand before then
        // triggers the abort path too.
        this.chipTransactionUnsupportedFallbackAllowed = chipTransactionUnsupportedFallbackAllowed;
    }

    /**
     * @return the logs
     */
    public List<LogEntry> getLogs() {
        // Returns the live list, so callers see every entry added later and can change it.
        return logs;
    }

    /**
     * @return the inputStream
     */
    public InputStream getInputStream() {
        return inputStream;
    }

    /**
     * @return the outputStream
     */
    public OutputStream getOutputStream() {
        return outputStream;
    }

    /**
     * @return the hostRequest
     */
    public HostRequest getHostRequest() {
        // The shared request object all transaction methods fill; callers read it after the
        // transaction calls.
        return hostRequest;
    }

    public TerminalInfo getTerminalInfo() {

        // Returns the shared object filled by C_resetDevice and getDate.
        return terminalInfo;
    }

    public ResponseManager(InputStream inputStream, OutputStream outputStream, String amount, boolean fallback) {
        // Delegates to the amount constructor, then sets fallback, which changes the card prompt
        // and the chip and swipe branches.
        this(inputStream, outputStream, amount);
        this.fallback = fallback;
    }

    public ResponseManager(InputStream inputStream, OutputStream outputStream, String amount, boolean fallback, boolean tipFlag) {
        this(inputStream, outputStream, amount);
        this.fallback = fallback;
        this.tipFlag = tipFlag;
    }

    public ResponseManager(InputStream inputStream, OutputStream outputStream, String amount, boolean fallback, String cashbackAmount) {
        this(inputStream, outputStream, amount);
        this.fallback = fallback;
        // The cashback amount is stored in the host request, where a non-empty value makes
        // C_ChipTransaction add the cashback marker.
        hostRequest.setCashbackAmount(cashbackAmount);
    }

    public ResponseManager(InputStream inputStream, OutputStream outputStream, String amount, boolean fallback, boolean tipFlag, boolean cashAtPOSFlag) {
        this(inputStream, outputStream, amount);
        this.fallback = fallback;
        this.tipFlag = tipFlag;
        // Sets every option flag; with cashAtPOSFlag the chip request carries the cashback marker
        // and cashback results skip their checks.
        this.cashAtPOSFlag = cashAtPOSFlag;
    }
}
