/*
 * Runs card payments through the app's POS screens, using a reader object registered with
 * StandInReader.attach under a Bluetooth address or a USB device name. The @Before step grants
 * permissions, bonds the Bluetooth reader and attaches it. Each test then inserts or swipes a card
 * and walks a home tile through amount entry, an optional account activation, the pay screen and
 * the transaction screen to the receipt. Every pay() logs in again, which restarts the server.
 * What a card has spent still carries over between payments within one test, as the void and swipe
 * tests show.
 */
package com.alvatra.vision;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.widget.EditText;

import com.raltevan.sdk.miura.StandInReader;
import com.raltevan.sdk.miura.StandInReader.Card;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Map;

import static com.alvatra.vision.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardTerminalTest {
    private static final String ADDRESS = "00:1B:10:30:51:23";
    /**
     * JUnit makes a new instance for each test, so each test gets a new reader. It holds the cards
     * the test inserts or swipes and the text the app sent to its display.
     */
    private final StandInReader reader = new StandInReader().start();

    /** The host's part: the phone's permissions, Bluetooth on with the reader bonded, the reader attached. */
    @Before
    public void pairReader() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.BLUETOOTH_CONNECT");
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(ADDRESS);
        shadowOf(device).setName("C-ME30S-30512345");
        shadowOf(bt).setBondedDevices(Collections.singleton(device));
        // Receipts print this terminal id. It must be the one the server assigns to CSP3001;
        // usbReaderOfAnotherTerminalIsRefused shows 30519999 being refused.
        reader.terminalId = "30512345";
        StandInReader.attach(ADDRESS, reader);
    }

    /** A chip card with PIN 1234 whose issuer data carries the given limit in rupees (the stand-in host keeps what each PAN spent). */
    private void insertCard(String pan, long limitRupees) {
        Card card = new Card(pan, "4912", "201", "1234");
        // Limits are held in hundredths of a rupee, so 5000 rupees becomes 500000.
        card.limit = limitRupees * 100;
        reader.insert(card);
    }

    /** From a home tile: terminal fetched, amount, reader activated and chosen; returns the screen after. */
    private static Activity choose(int tile, String amount) {
        // Each call logs in, which restarts the server. A second payment in one test sees none of
        // the earlier server transactions.
        Activity ctg = AppHost.tap(AppHost.login("CSP3001", "Csp@3001"), tile);
        ((EditText) ctg.findViewById(R.id.posctg_selection_amount_input)).setText(amount);
        Activity pos = AppHost.tap(ctg, R.id.posctg_selection_action_btn);
        // A refused amount leaves the app on the category screen. That screen is returned as it
        // is, so the test can read the dialog.
        if (!(pos instanceof PayswiffPosActivity)) return pos;
        // follow returns pos itself when pos started nothing, and in that case the branch below is
        // skipped.
        Activity activation = AppHost.follow(pos); // the reader account is activated once
        if (activation instanceof PaySwiffPosActivationActivity) {
            AppHost.idle();
            pos = AppHost.follow(activation);
        }
        AppHost.idle();
        return pos;
    }

    /** As choose, then pay and the card read; returns the screen after. */
    private static Activity pay(int tile, String amount) {
        Activity pos = choose(tile, amount);
        if (!(pos instanceof PayswiffPosActivity)) return pos;
        Activity txn = AppHost.tap(pos, R.id.pos_pay);
        // The transaction screen works with the reader and the server. Only once that work has run
        // does it start the receipt that follow picks up.
        AppHost.idle();
        Activity receipt = AppHost.follow(txn);
        AppHost.idle();
        return receipt;
    }

    @Test
    public void cardSaleGivesReceipt() {
        insertCard("4761739001010119", 5000);
        Activity receipt = pay(R.id.Mpos_salelayout, "1250");
        assertTrue(AppHost.dump(receipt), receipt instanceof PayswiffReceiptActicity);
        assertEquals("Status : transactionApproved", text(receipt, R.id.posreceipt_status));
        assertEquals("Terminal Id : 30512345", text(receipt, R.id.posreceipt_terId));
        assertEquals("Card : DEBITVISA", text(receipt, R.id.posreceipt_card));
        assertEquals("Card Number : 119", text(receipt, R.id.posreceipt_cardnumber));
        assertEquals("Amount : 1250.00", text(receipt, R.id.posreceipt_amount));
        assertTrue(reader.display.contains("Request Processing.."));
    }

    @Test
    public void saleGoesOnOnceBluetoothIsTurnedOn() {
        insertCard("4761739001010168", 5000);
        Activity pos = choose(R.id.Mpos_salelayout, "700");
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(false);
        pos.findViewById(R.id.pos_pay).performClick();
        // This screen is built by hand rather than through AppHost.follow, so the test keeps its
        // controller and can pause and resume it around the system prompt.
        ActivityController<PayswiffTXNInitiateActivity> txn =
                Robolectric.buildActivity(PayswiffTXNInitiateActivity.class, shadowOf(pos).getNextStartedActivity()).setup();
        Intent ask = shadowOf(txn.get()).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        // the person turns Bluetooth on in the system's prompt
        txn.pause();
        shadowOf(bt).setEnabled(true);
        shadowOf(txn.get()).receiveResult(ask, Activity.RESULT_OK, null);
        txn.resume();
        AppHost.idle();
        Activity receipt = AppHost.follow(txn.get());
        assertTrue(AppHost.dump(receipt), receipt instanceof PayswiffReceiptActicity);
    }

    /** Plugs in a USB reader of the given terminal, chooses it on a sale's screen and returns that screen. */
    private static Activity chooseUsb(String terminalId) {
        StandInReader usb = new StandInReader().start();
        usb.terminalId = terminalId;
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        // UsbDevice reports mName as its device name. Setting it makes getDeviceName return the
        // path the reader is attached under, and the key the UsbManager lists it by.
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        UsbManager manager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        shadowOf(manager).addOrUpdateUsbDevice(device, true);
        StandInReader.attach(device.getDeviceName(), usb);
        Activity pos = choose(R.id.Mpos_salelayout, "700");
        AppHost.tap(pos, R.id.pos_radioUSB);
        // the person allows the app to use the reader
        pos.sendBroadcast(new Intent("com.raltevan.sdkdemo.USB_PERMISSION")
                .putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        AppHost.idle();
        // Position 1 picks the plugged-in USB reader over the bonded reader that is preselected.
        AppHost.pick(pos, R.id.pos_paired_provider_selector, 1);
        return pos;
    }

    /** The bonded reader is preselected; the person then plugs in and picks a USB reader that is not theirs. */
    @Test
    public void usbReaderOfAnotherTerminalIsRefused() {
        Activity pos = chooseUsb("30519999");
        // This is an identity check: the pay tap started no screen, so follow returned the same
        // activity.
        assertTrue(AppHost.tap(pos, R.id.pos_pay) == pos);
        assertEquals("Selected MPOS device is not assigned with CSP3001", AppHost.dialogMessage());
    }

    /** On a phone without Bluetooth the USB reader is unplugged, and the entry still listed is picked again. */
    @Test
    public void unpluggedUsbReaderOnAPhoneWithoutBluetooth() {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        Activity pos = chooseUsb("30512345");
        UsbDevice device = ((UsbManager) pos.getSystemService(Context.USB_SERVICE)).getDeviceList().get("/dev/bus/usb/001/002");
        // The detach broadcast names the same device the manager listed. Picking 0 and then 1
        // again reselects the entry that is still shown, and pay must not leave the screen.
        pos.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        AppHost.idle();
        AppHost.pick(pos, R.id.pos_paired_provider_selector, 0);
        AppHost.pick(pos, R.id.pos_paired_provider_selector, 1);
        assertTrue(AppHost.tap(pos, R.id.pos_pay) == pos);
    }

    @Test
    public void cashAtPosGivesReceipt() {
        insertCard("6071739001010127", 5000);
        Activity receipt = pay(R.id.Mpos_cashlayout, "500");
        assertTrue(AppHost.dump(receipt), receipt instanceof PayswiffReceiptActicity);
        assertEquals("Payment Type : Cash @ POS", text(receipt, R.id.posreceipt_ser_name));
        assertEquals("Status : transactionApproved", text(receipt, R.id.posreceipt_status));
        assertEquals("Card : DEBITRUPAY", text(receipt, R.id.posreceipt_card));
    }

    @Test
    public void saleVoidedFromReceiptIsRecorded() {
        // The limit is 1000 and there are two sales of 800. Together they would make 1600, so
        // approval of the second sale shows the void gave the 800 back.
        insertCard("5413330089020135", 1000);
        Activity receipt = pay(R.id.Mpos_salelayout, "800");
        Activity voided = AppHost.tap(receipt, R.id.posreceipt_void_btn);
        assertTrue(AppHost.dump(receipt), voided instanceof PaymentVoidActivity);
        AppHost.idle();
        assertEquals("Amount : 800.00 Rupees", text(voided, R.id.posvoidreceipt_amount));
        assertTrue(AppHost.dialogMessage().startsWith("Void of Rs. 800.00"));
        // The row is read before the next pay, whose login restarts the server and leaves it with
        // no transactions.
        Map<String, Object> row = AppHost.server().state().transactions.get(0);
        assertEquals("CSP3001", row.get("cspcode"));
        assertEquals(800.0, row.get("txnamount"));
        // the void freed the card's limit: the same amount goes through again
        assertEquals("Status : transactionApproved", text(pay(R.id.Mpos_salelayout, "800"), R.id.posreceipt_status));
    }

    @Test
    public void cardOverItsLimitIsDeclined() {
        insertCard("4761739001010143", 1000);
        // 1500 is over the 1000 limit. The receipt shows a decline and the reason that came back
        // with it.
        Activity receipt = pay(R.id.Mpos_salelayout, "1500");
        assertEquals("Status : Transaction Declined", text(receipt, R.id.posreceipt_status));
        assertEquals("Error Message : Declined: amount exceeds the card's available limit", text(receipt, R.id.posreceipt_errmsg));
    }

    @Test
    public void swipedCardIsDecidedOnItsLimit() {
        Card card = new Card("4761739001010150", "4912", "101", "1234");
        card.limit = 1000 * 100;
        // The card is swiped, not inserted. The first 600 fits the 1000 limit; a second 600 would
        // bring the spend to 1200, so it is declined even though the server restarted in between.
        reader.swipe(card);
        assertEquals("Status : transactionApproved", text(pay(R.id.Mpos_salelayout, "600"), R.id.posreceipt_status));
        assertEquals("Status : Transaction Declined", text(pay(R.id.Mpos_salelayout, "600"), R.id.posreceipt_status));
    }

    @Test
    public void cashOutsideItsRulesIsRefused() {
        // 350 is within the 300 to 2000 range but is not a multiple of 100. No card is inserted
        // because the refusal comes before the pay screen.
        Activity ctg = pay(R.id.Mpos_cashlayout, "350");
        assertTrue(ctg instanceof PayswiffPosCTGSelectionActivity);
        assertEquals("Minimum Value is Rs.300 and Maximum value is Rs.2000.\nIt should be multiple of 100", AppHost.dialogMessage());
    }

    @Test
    public void amountThatIsNoNumberIsRefused() {
        Activity ctg = pay(R.id.Mpos_salelayout, ".");
        assertTrue(ctg instanceof PayswiffPosCTGSelectionActivity);
        assertEquals("Amount is not valid !", AppHost.dialogMessage());
    }
}
