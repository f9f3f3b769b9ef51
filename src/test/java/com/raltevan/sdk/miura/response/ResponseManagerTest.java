/*
 * Runs ResponseManager commands against the reader's input and output streams and checks the
 * results: the HostRequest the manager fills, its message (an ErrorsEnum text, or null on
 * success), its log entries and the lines the reader displayed. Each test scripts the reader first
 * (card inserted or swiped, tip, battery, terminal id, P2PE state, configuration) and then calls
 * commands in the order the flow needs. A chip sale is getDate, then startTransaction up to the
 * online request, then C_ChipTransaction_Continue with the host's reply. Managers built within one
 * test share the reader and see the state that earlier ones left.
 */
package com.raltevan.sdk.miura.response;

import com.raltevan.sdk.miura.StandInReader;
import com.raltevan.sdk.miura.StandInReader.Card;
import com.raltevan.sdk.miura.emv.tlv.ISOUtil;
import com.raltevan.sdk.miura.emv.tlv.Tlv;
import com.raltevan.sdk.miura.errorHandling.ErrorsEnum;
import com.raltevan.sdk.miura.logging.LogEntry;
import com.raltevan.sdk.miura.request.HostRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;

import unnamed.Tags;

import static org.junit.Assert.*;

public class ResponseManagerTest {
    /**
     * Twelve-digit amount; it shows up in the ICC data as 9F02 06 000000001000.
     */
    private static final String AMOUNT = "000000001000";

    /**
     * A stalled exchange with the reader fails the test after 30 seconds instead of hanging the
     * run.
     */
    @Rule
    public Timeout timeout = Timeout.seconds(30);

    /**
     * JUnit makes a new instance per test method, so each test gets its own started reader.
     */
    private final StandInReader reader = new StandInReader().start();

    private ResponseManager manager() {
        return new ResponseManager(reader.getInputStream(), reader.getOutputStream(), AMOUNT);
    }

    /**
     * Service code 201 marks a chip card. Track 2 is PAN, D, expiry, service code, which gives
     * 4761739001010119D4912201.
     */
    private static Card chipCard() {
        return new Card("4761739001010119", "4912", "201", "1234");
    }

    /** The host's answer to an online request: its authorisation response code. */
    private static byte[] host(String code) {
        // The code goes in as ASCII bytes, so "00" becomes 30 30 inside the REQUEST template.
        return Tlv.create(Tags.REQUEST, Arrays.asList(Tlv.create(Tags.AUTH_RESPONSE_CODE, code.getBytes()))).toBytes();
    }

    /** Date read, then the sale up to the online request. */
    private ResponseManager chipSale(ResponseManager rm) {
        rm.getDate();
        rm.startTransaction();
        return rm;
    }

    /**
     * Fails with "no message" instead of a NullPointerException when the manager set none.
     */
    private static void assertMessage(ErrorsEnum expected, ResponseManager rm) {
        assertNotNull("no message", rm.getMessage());
        assertEquals(expected.getMessage(), rm.getMessage().getMessage());
    }

    /**
     * Matches any substring of an entry's toString, so a key and its value, such as
     * "battery_status_battery_percentage: 80", can be checked together.
     */
    private static boolean logged(ResponseManager rm, String text) {
        for (LogEntry e : rm.getLogs()) {
            if (e.toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void chipSaleApprovedOrDeclinedByTheHost() {
        reader.insert(chipCard());
        ResponseManager rm = chipSale(manager());
        HostRequest h = rm.getHostRequest();
        assertNull(rm.getMessage());
        assertTrue(h.isEMVTransaction() && h.isPinVerifiedFlag());
        assertEquals("4761739001010119D4912201", h.getTrack2());
        // 041234FFFFFFFFFF XOR 0000173900101011 (0000 plus the twelve PAN digits before check
        // digit 9) gives 041223C6FFEFEFEE.
        assertEquals("041223C6FFEFEFEE", h.getPinData()); // ISO 9564 format 0 block of PIN 1234
        assertTrue(ISOUtil.hexString(h.getIccData()).contains("9F0206000000001000"));
        // Response code 00 approves; only after that are the AID and the approval log entry
        // checked.
        rm.C_ChipTransaction_Continue(host("00"));
        assertTrue(h.isTransactionApproved());
        assertEquals("A0000000031010", h.getAID());
        assertTrue(logged(rm, "chip_transaction_approved"));

        // A second manager reuses the card that is still inserted, and code 05 declines.
        ResponseManager declined = chipSale(manager());
        declined.C_ChipTransaction_Continue(host("05"));
        assertFalse(declined.getHostRequest().isTransactionApproved());
        assertTrue(logged(declined, "chip_transaction_declined"));
        assertTrue(reader.display.contains("Request Processing.."));
    }

    @Test
    public void swipeWithPinAccepted() throws Exception {
        // Service code 101 allows a magstripe sale, unlike the chip card's 201.
        reader.swipe(new Card("5413330089020011", "4912", "101", "4321"));
        ResponseManager rm = manager();
        rm.startTransaction();
        rm.C_SwipeTransaction(true, "DEBIT");
        HostRequest h = rm.getHostRequest();
        assertNull(rm.getMessage());
        assertTrue(h.isSwipeTransaction());
        assertEquals("5413330089020011D4912101", h.getTrack2());
        assertNotNull(h.getPinData());
        // The masked track keeps the first six and last four PAN digits, replaces the middle six
        // with *, and holds hex-encoded ASCII with the ; = ? sentinels.
        assertEquals(";541333******0011=4912101?", new String(ISOUtil.hex2byte(h.getMaskedTrack())));
    }

    @Test
    public void chipCardSwipeRefusedThenAcceptedAsFallback() throws Exception {
        reader.swipe(chipCard());
        ResponseManager rm = manager();
        rm.startTransaction();
        // Swiping the 201 card is refused on its service code, so no swipe data is set.
        assertMessage(ErrorsEnum.swipe_transaction_rejected_due_to_service_code, rm);
        assertFalse(rm.getHostRequest().isSwipeTransaction());
        assertTrue(reader.display.contains("Its a chip card.Please insert "));

        // With the fourth argument true, the swiped chip card is accepted, and the flag comes back
        // as the string "true".
        ResponseManager fallback = new ResponseManager(reader.getInputStream(), reader.getOutputStream(), AMOUNT, true);
        fallback.startTransaction();
        fallback.C_SwipeTransaction(false, null);
        HostRequest h = fallback.getHostRequest();
        assertTrue(h.isSwipeTransaction());
        assertEquals("true", h.getIsFallbackTransaction());
        assertEquals("4761739001010119D4912201", h.getTrack2());

        reader.insert(new Card("5413330089020011", "4912", "101", "4321")); // no chip in the slot
        ResponseManager noChip = manager();
        noChip.startTransaction();
        assertTrue(noChip.isChipTransactionUnsupportedFallbackAllowed());
    }

    @Test
    public void abortAndCancel() {
        reader.insert(chipCard());
        ResponseManager rm = chipSale(manager());
        rm.abortTransaction();
        assertTrue(reader.display.contains("Transaction Aborted."));
        rm.C_ChipTransaction_Continue(host("00")); // nothing left to continue
        assertMessage(ErrorsEnum.chip_transaction_user_cancelled, rm);

        reader.remove(); // no card comes: the holder presses cancel
        ResponseManager none = manager();
        none.startTransaction();
        assertMessage(ErrorsEnum.chip_transaction_user_cancelled, none);
        assertTrue(reader.display.contains("Transaction Cancelled"));
    }

    @Test
    public void tipKeyedOnTheReader() {
        reader.insert(chipCard());
        // 50.25 passes; the three-decimal 5.505 is refused with tip_validaiton_exception.
        reader.tip = "50.25";
        ResponseManager rm = chipSale(new ResponseManager(reader.getInputStream(), reader.getOutputStream(), AMOUNT, false, true));
        assertEquals("50.25", rm.getHostRequest().getTipAmount());
        reader.tip = "5.505";
        ResponseManager bad = chipSale(new ResponseManager(reader.getInputStream(), reader.getOutputStream(), AMOUNT, false, true));
        assertMessage(ErrorsEnum.tip_validaiton_exception, bad);
    }

    @Test
    public void cashbackAndCashAtPos() {
        Card card = chipCard();
        card.usageControl = "FF80"; // cashback at home only
        reader.insert(card);
        ResponseManager rm = chipSale(new ResponseManager(reader.getInputStream(), reader.getOutputStream(), AMOUNT, false, "000000000500"));
        assertTrue(rm.isCashbackContinueFlag());
        // The host's reply sets transaction type 09 (goods with cashback) and the cashback amount,
        // which then appears in the ICC data as 9F03 06 000000000500. A second continue with code
        // 00 approves.
        rm.C_ChipTransaction_Continue(Tlv.create(Tags.REQUEST, Arrays.asList(Tlv.create(Tags.TRANSACTION_TYPE, 0x09),
                Tlv.create(Tags.CASHBACK_AMOUNT, "000000000500"))).toBytes());
        assertTrue(ISOUtil.hexString(rm.getHostRequest().getIccData()).contains("9F0306000000000500"));
        rm.C_ChipTransaction_Continue(host("00"));
        assertTrue(rm.getHostRequest().isTransactionApproved());

        // Changing only the issuer country makes the same cashback request fail with
        // cashback_not_allowed.
        card.issuerCountry = "0840";
        ResponseManager abroad = chipSale(new ResponseManager(reader.getInputStream(), reader.getOutputStream(), AMOUNT, false, "000000000500"));
        assertMessage(ErrorsEnum.cashback_not_allowed, abroad);

        ResponseManager cash = chipSale(new ResponseManager(reader.getInputStream(), reader.getOutputStream(), AMOUNT, false, false, true));
        cash.cashAtPOSContinueTransaction();
        // Cash at POS puts transaction type 01 in tag 9C.
        assertTrue(ISOUtil.hexString(cash.getHostRequest().getIccData()).contains("9C0101"));
        cash.C_ChipTransaction_Continue(host("00"));
        assertTrue(cash.getHostRequest().isTransactionApproved());
    }

    @Test
    public void batteryAndLowBatteryStopsTheSale() {
        ResponseManager rm = manager();
        // With battery left untouched, the reader reports 80 percent.
        assertTrue(rm.C_batteryStatus());
        assertTrue(logged(rm, "battery_status_battery_percentage: 80"));
        // At 3 percent the sale stops before an amount reaches the HostRequest.
        reader.battery = 3;
        reader.insert(chipCard());
        ResponseManager low = chipSale(manager());
        assertMessage(ErrorsEnum.battery_status_low_batttery, low);
        assertNull(low.getHostRequest().getAmount());
        assertTrue(reader.display.contains("Transaction Aborted.Battery too low."));
    }

    @Test
    public void resetRebootAndPowerOn() {
        reader.terminalId = "30512345";
        ResponseManager rm = manager();
        assertTrue(rm.C_resetDevice());
        TerminalInfo info = rm.getTerminalInfo();
        assertEquals("30512345", info.getTerminalId());
        assertEquals("MPI", info.getMpiName());
        assertEquals("1.0", info.getOsVersion());
        assertTrue(rm.C_resetDeviceReboot());
        assertTrue(rm.C_readPowerON());
        assertTrue(logged(rm, "read_power_on_tag"));
    }

    @Test
    public void p2peStatusInitialiseAndInject() {
        // P2PE status goes 0, then 1 after initialise, then 2 after inject; inject at 0 fails for
        // missing HSM files.
        reader.p2pe = 0;
        ResponseManager rm = manager();
        assertEquals(0, rm.C_getp2peStatus());
        assertFalse(rm.C_p2peInject());
        assertMessage(ErrorsEnum.p2pe_inject_HSM_files_missing, rm);
        assertTrue(rm.C_p2peInitialize());
        assertEquals(1, rm.C_getp2peStatus());
        assertTrue(rm.C_p2peInject());
        assertEquals(2, rm.C_getp2peStatus());
    }

    @Test
    public void dateAndTimeSetAndRead() throws Exception {
        ResponseManager rm = manager();
        // The date is yyMMdd and the time HHmmss.
        assertTrue(rm.setDate("250102", "103000"));
        rm.getDate();
        long set = new SimpleDateFormat("yyMMddHHmmss").parse("250102103000").getTime();
        // The 5000 ms tolerance covers the clock running between set and read.
        assertEquals(set, rm.getTerminalInfo().getDateTime().getTime(), 5000);
        assertFalse(rm.setDate("251399", "103000"));
    }

    @Test
    public void filesAndSystemLog() {
        // The bytes come from a seeded Random, so each run sends the same 30000 bytes.
        byte[] data = new byte[30000];
        new Random(1).nextBytes(data);
        ResponseManager rm = manager();
        assertTrue(rm.putFile(data, data.length, null, "emv", ".cfg"));
        assertArrayEquals(data, rm.getFile("emv", ".cfg"));
        // An absent file reads as null, not as an empty array.
        assertNull(rm.getFile("missing", ".cfg"));

        // The battery query puts a known entry into the system log for the next two checks.
        rm.C_batteryStatus();
        assertTrue(new String(rm.getSystemLog()).contains("D0620000"));
        assertTrue(rm.removeSystemLog());
        assertFalse(new String(rm.getSystemLog()).contains("D0620000"));
    }

    @Test
    public void configurationAndText() {
        reader.config.put("emv.cfg", "3.1");
        reader.config.put("ctls.cfg", "2.0");
        Map<String, String> cfg = manager().getConfiguration();
        assertEquals("3.1", cfg.get("emv.cfg"));
        // Exactly the two configured files are reported, each mapped from name to version.
        assertEquals(2, cfg.size());
        // A fresh manager on the same streams; the shown text must be the reader's latest display
        // line.
        manager().showText("Hello");
        assertEquals("Hello", reader.display.get(reader.display.size() - 1));
    }
}
