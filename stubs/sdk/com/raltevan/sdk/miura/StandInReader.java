// Stand-in for the card reader device that the card reader SDK talks to (the SDK is not served by
// any registry, and the device is hardware). A thread reads each command frame from one pipe and
// writes the reader's answer to another, from the state its caller gives it: the card presented,
// the battery level, the clock, its files and system log, its configuration and its P2PE keys. It
// holds no card or DUKPT keys, so track data and PIN blocks travel in the clear and the
// cryptogram is a digest of the data a card would sign.
package com.raltevan.sdk.miura;

import com.raltevan.sdk.miura.emv.tlv.ISOUtil;
import com.raltevan.sdk.miura.emv.tlv.Tlv;
import com.raltevan.sdk.miura.emv.tlv.TlvTag;
import com.raltevan.sdk.miura.errorHandling.TLVParseException;
import com.raltevan.sdk.miura.response.ResponseManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Commands;
import unnamed.Tags;

import static unnamed.Commands.*;

public class StandInReader implements Runnable {

    /** A payment card. A service code starting with 2 or 6 marks a chip card. */
    public static class Card {
        /** expiry is YYMM; pin is what the holder keys at the PIN prompt (null: the holder cancels). */
        public final String pan, expiry, serviceCode, pin;
        public String name = "CARD HOLDER", aid = "A0000000031010", label = "DEBIT", aip = "1800",
                sequence = "01", issuerCountry = "0356", usageControl = "FF00";
        /** The available limit the issuer keeps on the card, in paise, sent in a chip's issuer application data (9F10) and in track 2's discretionary data; 0: none. */
        public long limit;
        int atc;

        public Card(String pan, String expiry, String serviceCode, String pin) {
            this.pan = pan;
            this.expiry = expiry;
            this.serviceCode = serviceCode;
            this.pin = pin;
        }

        public boolean isChip() {
            return serviceCode.startsWith("2") || serviceCode.startsWith("6");
        }

        /** Track 2 equivalent data: PAN, D, expiry, service code, the limit (if any), packed BCD with F padding. */
        byte[] track2() {
            String t = pan + "D" + expiry + serviceCode + (limit > 0 ? String.format("%012d", limit) : "");
            return ISOUtil.hex2byte(t.length() % 2 == 0 ? t : t + "F");
        }

        /** ";PAN=YYMMSSS?" with all but the first six and last four PAN digits masked. */
        byte[] maskedTrack2() {
            char[] p = pan.toCharArray();
            for (int i = 6; i < p.length - 4; i++) {
                p[i] = '*';
            }
            return (";" + new String(p) + "=" + expiry + serviceCode + "?").getBytes();
        }
    }

    private static final Map<String, StandInReader> ATTACHED = new ConcurrentHashMap<>();

    // State the caller gives (read by the reader thread as each command arrives)
    public int battery = 80;
    /** P2PE state: 0 uninitialised, 1 initialised, 2 keys injected (PIN ready). */
    public int p2pe = 2;
    public String terminalId = "12345678", mpiName = "MPI", mpiVersion = "1.0", osName = "OS", osVersion = "1.0";
    public String terminalCountry = "0356", terminalCapabilities = "E0F8C8";
    /** Key serial number of the injected key; its low 21 bits count the encryptions. */
    public byte[] ksn = ISOUtil.hex2byte("FFFF0123456789E00000");
    /** What the holder keys at the tip prompt (null: the holder cancels). */
    public String tip;
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Configuration files and their versions. */
    public final Map<String, String> config = new LinkedHashMap<>();
    public final StringBuilder log = new StringBuilder();
    /** Every text shown on the reader's display, in order. */
    public final List<String> display = Collections.synchronizedList(new ArrayList<String>());

    private Card card;
    private boolean swiped, detecting;
    private long clockOffset;
    private int sequenceCounter;
    private Map<TlvTag, Tlv> txn;
    private boolean online;
    private byte[] txnKsn, unpredictable;
    private String writing;
    private byte[] written, selected;

    private final PipedInputStream commands = new PipedInputStream(1 << 18), answers = new PipedInputStream(1 << 18);
    private final OutputStream toReader, toHost;
    private final DataInputStream in = new DataInputStream(commands);

    public StandInReader() {
        try {
            toReader = new FlushingPipe(commands);
            toHost = new FlushingPipe(answers);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the thread that answers commands. */
    public StandInReader start() {
        Thread t = new Thread(this, "stand-in card reader");
        t.setDaemon(true);
        t.start();
        return this;
    }

    /** Where the host reads the reader's answers. */
    public InputStream getInputStream() {
        return answers;
    }

    /** Where the host writes commands. */
    public OutputStream getOutputStream() {
        return toReader;
    }

    /** Registers a reader under a Bluetooth address or USB device name, for the SDK to connect to. */
    public static void attach(String address, StandInReader reader) {
        ATTACHED.put(address, reader);
    }

    public static StandInReader attached(String address) {
        return address == null ? null : ATTACHED.get(address);
    }

    /** The card goes into the chip slot. */
    public synchronized void insert(Card c) {
        card = c;
        swiped = false;
    }

    /** The card is swiped when the reader next waits for a card. */
    public synchronized void swipe(Card c) {
        card = c;
        swiped = true;
    }

    public synchronized void remove() {
        card = null;
    }

    public synchronized void setClock(Date d) {
        clockOffset = d.getTime() - System.currentTimeMillis();
    }

    public synchronized Date now() {
        return new Date(System.currentTimeMillis() + clockOffset);
    }

    /** The reader announces that it has powered on (an unsolicited answer). */
    public void powerOn() throws IOException {
        send(deviceInfo(), 0x9000, true);
    }

    @Override
    public void run() {
        try {
            while (true) {
                byte[] payload = new byte[0];
                int pcb;
                do {
                    in.readUnsignedByte();
                    pcb = in.readUnsignedByte();
                    byte[] part = new byte[in.readUnsignedByte()];
                    in.readFully(part);
                    in.readUnsignedByte();
                    payload = concat(payload, part);
                } while ((pcb & PCB_MORE) != 0);
                try {
                    handle(Commands.Command.parse(payload));
                } catch (RuntimeException e) {
                    send(null, 0x6F00, false); // a command the reader cannot make sense of
                }
            }
        } catch (IOException e) {
            // the host closed the pipe or its thread ended: the reader stops
        }
    }

    private synchronized void handle(Commands.Command c) throws IOException {
        log.append(new SimpleDateFormat("yyMMddHHmmss").format(now())).append(' ')
                .append(ISOUtil.hexString(new byte[]{(byte) c.cla, (byte) c.ins, (byte) c.p1, (byte) c.p2})).append('\n');
        switch (c.ins) {
            case RESET:
                txn = null;
                detecting = false;
                if (c.p1 == 1) {
                    ok();
                    powerOn();
                } else {
                    send(deviceInfo(), 0x9000, false);
                }
                break;
            case DISPLAY:
                display.add(new String(c.data));
                ok();
                break;
            case CARD_DETECTION:
                detecting = c.p1 == 1;
                ok();
                break;
            case CARD_STATUS:
                cardStatus();
                break;
            case BATTERY:
                answer(Tags.RESPONSE, Tlv.create(Tags.BATTERY_PERCENTAGE, battery));
                break;
            case CONFIGURATION:
                List<Tlv> cfg = new ArrayList<>();
                for (Map.Entry<String, String> e : config.entrySet()) {
                    cfg.add(group(Tags.FILE_GROUP, Tlv.create(Tags.NAME, e.getKey().getBytes()), Tlv.create(Tags.VERSION, e.getValue().getBytes())));
                }
                send(Tlv.create(Tags.DEVICE_GROUP, cfg).toBytes(), 0x9000, false);
                break;
            case DATE_TIME:
                dateTime(c);
                break;
            case SYSTEM_LOG:
                if (c.p2 == 1) {
                    log.setLength(0);
                    files.remove("mpi.log");
                } else {
                    files.put("mpi.log", log.toString().getBytes());
                }
                ok();
                break;
            case ABORT:
                txn = null;
                detecting = false;
                ok();
                break;
            case DISCONNECT:
                ok();
                break;
            case P2PE_STATUS:
                // status bits: 0x01 initialised, 0x02 PIN ready; injected keys leave both set
                answer(Tags.RESPONSE, Tlv.create(Tags.P2PE_STATUS, p2pe == 2 ? 0x03 : p2pe));
                break;
            case P2PE_INITIALIZE:
                p2pe = 1;
                ok();
                break;
            case P2PE_INJECT:
                if (p2pe == 0) {
                    send(null, 0x9FE0, false); // nothing initialised to inject from
                } else {
                    p2pe = 2;
                    ksn[7] &= (byte) 0xE0;
                    ksn[8] = ksn[9] = 0;
                    ok();
                }
                break;
            case CHIP_TRANSACTION:
                chipTransaction(c.data);
                break;
            case CHIP_CONTINUE:
                chipContinue(c.data);
                break;
            case SWIPE_PIN:
                if (card == null || !swiped) {
                    send(new byte[]{0x01}, 0x9000, false);
                } else if (card.pin == null) {
                    send(new byte[]{0x08}, 0x9000, false);
                } else {
                    answer(Tags.DEVICE_GROUP, Tlv.create(Tags.PIN_DATA, pinBlock()), Tlv.create(Tags.PIN_KSN, nextKsn()));
                }
                break;
            case TIP:
                if (tip == null) {
                    send(null, 0x9F41, false);
                } else {
                    answer(Tags.RESPONSE, Tlv.create(Tags.TIP_AMOUNT, tip.getBytes()));
                }
                break;
            case FILE_START:
                fileStart(c);
                break;
            case FILE_CHUNK:
                fileChunk(c);
                break;
            case READ_BINARY:
                int off = ((c.data[0] & 0xFF) << 24) | ((c.data[1] & 0xFF) << 16) | ((c.data[2] & 0xFF) << 8) | (c.data[3] & 0xFF);
                if (selected == null) {
                    send(null, 0x6985, false);
                } else if (off < 0 || off > selected.length) {
                    send(null, 0x6B00, false);
                } else {
                    send(Arrays.copyOfRange(selected, off, Math.min(selected.length, off + (c.le == 0 ? 256 : c.le))), 0x9000, false);
                }
                break;
            default:
                send(null, 0x6D00, false);
        }
    }

    /**
     * Without detection armed: the chip slot (3 a chip card, 1 a card without a chip, 0 empty).
     * Armed: the card the holder presents, with its track data when swiped, or the holder's cancel
     * (0x1B) when no card is at hand.
     */
    private void cardStatus() throws IOException {
        int slot = card == null || swiped ? 0 : card.isChip() ? 3 : 1;
        if (!detecting) {
            answer(Tags.RESPONSE, Tlv.create(Tags.CARD_STATUS, new byte[]{(byte) slot, 0}));
            return;
        }
        detecting = false;
        if (card == null) {
            answer(Tags.RESPONSE, Tlv.create(Tags.USER_CANCEL, 0x1B));
        } else if (!swiped) {
            answer(Tags.RESPONSE, Tlv.create(Tags.CARD_STATUS, new byte[]{(byte) slot, 0}));
        } else {
            answer(Tags.RESPONSE, Tlv.create(Tags.CARD_STATUS, new byte[]{0, 0x02}), Tlv.create(Tags.TRACK2, card.track2()),
                    Tlv.create(Tags.KSN, nextKsn()), Tlv.create(Tags.MASKED_TRACK2, card.maskedTrack2()));
        }
    }

    private void dateTime(Commands.Command c) throws IOException {
        if (c.p1 == 0) {
            Date d = now();
            answer(Tags.RESPONSE, Tlv.create(Tags.DATE, new SimpleDateFormat("yyMMdd").format(d)),
                    Tlv.create(Tags.TIME, new SimpleDateFormat("HHmmss").format(d)));
            return;
        }
        try {
            Map<TlvTag, Tlv> req = request(c.data);
            SimpleDateFormat f = new SimpleDateFormat("yyMMddHHmmss");
            f.setLenient(false);
            if (!req.containsKey(Tags.DATE) || !req.containsKey(Tags.TIME)) {
                throw new ParseException("date or time missing", 0);
            }
            setClock(f.parse(ISOUtil.hexString(req.get(Tags.DATE).getValue()) + ISOUtil.hexString(req.get(Tags.TIME).getValue())));
            ok();
        } catch (TLVParseException | ParseException e) {
            send(null, 0x6A80, false);
        }
    }

    private void chipTransaction(byte[] data) throws IOException {
        if (card == null || swiped) {
            send(null, 0x9F23, false); // no card in the slot
        } else if (!card.isChip()) {
            send(null, 0x9F28, false);
        } else if (p2pe != 2) {
            send(null, 0x9F22, false);
        } else if (txn != null) {
            send(null, 0x9F26, false);
        } else {
            try {
                txn = request(data);
            } catch (TLVParseException e) {
                send(null, 0x9F21, false);
                return;
            }
            if (!txn.keySet().containsAll(Arrays.asList(Tags.AMOUNT, Tags.CURRENCY, Tags.DATE, Tags.TRANSACTION_TYPE))) {
                txn = null;
                send(null, 0x9F27, false);
            } else if (txn.containsKey(Tags.CASHBACK_MARKER)) {
                // the cashback amount is asked for once the card's usage control is known
                online = false;
                answer(Tags.CASHBACK_RESULT, Tlv.create(Tags.TERMINAL_CC, terminalCountry), Tlv.create(Tags.ISSUER_CC, card.issuerCountry),
                        Tlv.create(Tags.APP_USAGE_CONTROL, card.usageControl));
            } else {
                firstCryptogram();
            }
        }
    }

    /** PIN entry, then the card asks to go online (ARQC). */
    private void firstCryptogram() throws IOException {
        if (card.pin == null) {
            txn = null;
            send(null, 0x9F41, false);
            return;
        }
        answer(Tags.PIN_ENTRY_RESULT, Tlv.create(Tags.PIN_ENTRY_STATUS, 0x02));
        card.atc++;
        sequenceCounter++;
        txnKsn = nextKsn();
        unpredictable = new byte[4];
        new SecureRandom().nextBytes(unpredictable);
        online = true;
        answer(Tags.ONLINE_REQUEST, iccData(0x80));
    }

    /**
     * After a cashback result the data completes the transaction (type, cashback amount). After an
     * online request it is the host's answer: authorisation response code "00" approves (TC), any
     * other code, or no data at all, declines (AAC).
     */
    private void chipContinue(byte[] data) throws IOException {
        if (txn == null) {
            send(null, 0x6985, false);
            return;
        }
        Map<TlvTag, Tlv> req;
        try {
            req = request(data);
        } catch (TLVParseException e) {
            send(null, 0x9F21, false);
            return;
        }
        if (!online) {
            txn.putAll(req);
            firstCryptogram();
            return;
        }
        Tlv arc = req.get(Tags.AUTH_RESPONSE_CODE);
        boolean approved = arc != null && "00".equals(new String(arc.getValue()));
        answer(approved ? Tags.APPROVED_RESULT : Tags.DECLINED_RESULT, iccData(approved ? 0x40 : 0x00));
        txn = null;
    }

    private Tlv[] iccData(int cid) {
        byte[] tvr = new byte[5];
        if (card.expiry.compareTo(ISOUtil.hexString(txn.get(Tags.DATE).getValue()).substring(0, 4)) < 0) {
            tvr[1] = 0x40; // expired application
        }
        byte[] atc = {(byte) (card.atc >> 8), (byte) card.atc};
        List<Tlv> t = new ArrayList<>(Arrays.asList(
                Tlv.create(Tags.APPLICATION_INTERCHANGE_PROFILE, card.aip), Tlv.create(Tags.TVR, tvr), txn.get(Tags.DATE),
                txn.get(Tags.TRANSACTION_TYPE), txn.get(Tags.CURRENCY),
                Tlv.create(Tags.TERMINAL_CAPABILITIES, terminalCapabilities), Tlv.create(Tags.PAN_SEQUENCE_NUMBER, card.sequence),
                Tlv.create(Tags.CVM_RESULTS, "420300"), txn.get(Tags.AMOUNT), Tlv.create(Tags.TERMINAL_CC, terminalCountry),
                Tlv.create(Tags.TERMINAL_ID, terminalId.getBytes()), Tlv.create(Tags.TC, cryptogram(cid, atc)),
                Tlv.create(Tags.CRYPTOGRAM_INFORMATION_DATA, cid), Tlv.create(Tags.APPLICATION_TRANSACTION_COUNTER, atc),
                Tlv.create(Tags.UNPREDICTABLE_NUMBER, unpredictable), Tlv.create(Tags.TRANSACTION_SEQUENCE_COUNTER, String.format("%08d", sequenceCounter)),
                Tlv.create(Tags.TSI, "6800"), Tlv.create(Tags.AID, card.aid), Tlv.create(Tags.AID_NAME, card.label.getBytes()),
                Tlv.create(Tags.TRACK2, card.track2()), Tlv.create(Tags.KSN, txnKsn), Tlv.create(Tags.MASKED_TRACK, card.maskedTrack2()),
                Tlv.create(Tags.CARDHOLDER_NAME, card.name.getBytes()), Tlv.create(Tags.PIN_DATA, pinBlock()), Tlv.create(Tags.PIN_KSN, txnKsn)));
        if (txn.containsKey(Tags.CASHBACK_AMOUNT)) {
            t.add(txn.get(Tags.CASHBACK_AMOUNT));
        }
        if (card.limit > 0) {
            t.add(Tlv.create(Tags.ISSUER_APPLICATION_DATA, String.format("%012d", card.limit)));
        }
        return t.toArray(new Tlv[0]);
    }

    /** A digest of what a card's cryptogram covers, standing in for the card's MAC. */
    private byte[] cryptogram(int cid, byte[] atc) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(card.pan.getBytes());
            md.update(value(Tags.AMOUNT, new byte[0]));
            md.update(value(Tags.CASHBACK_AMOUNT, new byte[0]));
            md.update(value(Tags.DATE, new byte[0]));
            md.update(atc);
            md.update(unpredictable);
            md.update((byte) cid);
            return Arrays.copyOf(md.digest(), 8);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** ISO 9564 format 0 PIN block of the keyed PIN and the card's PAN. */
    private byte[] pinBlock() {
        byte[] p = ISOUtil.hex2byte(("0" + Integer.toHexString(card.pin.length()) + card.pin + "FFFFFFFFFFFFFF").substring(0, 16));
        byte[] a = ISOUtil.hex2byte("0000" + card.pan.substring(card.pan.length() - 13, card.pan.length() - 1));
        for (int i = 0; i < 8; i++) {
            p[i] ^= a[i];
        }
        return p;
    }

    private byte[] nextKsn() {
        int n = (((ksn[7] & 0x1F) << 16) | ((ksn[8] & 0xFF) << 8) | (ksn[9] & 0xFF)) + 1;
        ksn[7] = (byte) ((ksn[7] & 0xE0) | ((n >> 16) & 0x1F));
        ksn[8] = (byte) (n >> 8);
        ksn[9] = (byte) n;
        return ksn.clone();
    }

    private void fileStart(Commands.Command c) throws IOException {
        String name = new String(c.data);
        if (c.p1 == 1) {
            writing = name;
            written = new byte[0];
            ok();
        } else if (!files.containsKey(name)) {
            send(null, 0x6A82, false);
        } else {
            selected = files.get(name);
            int n = selected.length;
            send(group(Tags.FILE_GROUP, Tlv.create(Tags.FILE_LENGTH, new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n})).toBytes(), 0x9000, false);
        }
    }

    /** Reads the raw chunk that follows the frame and stores it; the last chunk answers the file's MD5. */
    private void fileChunk(Commands.Command c) throws IOException {
        Map<TlvTag, Tlv> req;
        try {
            req = request(c.data);
        } catch (TLVParseException e) {
            req = Collections.emptyMap();
        }
        if (!req.containsKey(Tags.FILE_OFFSET) || !req.containsKey(Tags.FILE_CHUNK_SIZE)) {
            send(null, 0x6A80, false); // the chunk's length is unknown, so its bytes cannot be read
            return;
        }
        int off = Integer.parseInt(ISOUtil.hexString(req.get(Tags.FILE_OFFSET).getValue()), 16);
        byte[] chunk = new byte[Integer.parseInt(ISOUtil.hexString(req.get(Tags.FILE_CHUNK_SIZE).getValue()), 16)];
        in.readFully(chunk);
        if (writing == null) {
            send(null, 0x6985, false);
            return;
        }
        if (written.length < off + chunk.length) {
            written = Arrays.copyOf(written, off + chunk.length);
        }
        System.arraycopy(chunk, 0, written, off, chunk.length);
        if (c.p1 != 1) {
            ok();
            return;
        }
        files.put(writing, written);
        writing = null;
        try {
            answer(Tags.RESPONSE, Tlv.create(Tags.FILE_MD5, MessageDigest.getInstance("MD5").digest(written)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] deviceInfo() {
        return Tlv.create(Tags.DEVICE_GROUP, Arrays.asList(Tlv.create(Tags.TERMINAL_ID, terminalId.getBytes()),
                group(Tags.APP_GROUP, Tlv.create(Tags.NAME, mpiName.getBytes()), Tlv.create(Tags.VERSION, mpiVersion.getBytes())),
                group(Tags.APP_GROUP, Tlv.create(Tags.NAME, osName.getBytes()), Tlv.create(Tags.VERSION, osVersion.getBytes())))).toBytes();
    }

    /** The items of a command's REQUEST template, by tag. */
    private static Map<TlvTag, Tlv> request(byte[] data) throws TLVParseException {
        Map<TlvTag, Tlv> m = new LinkedHashMap<>();
        List<Tlv> tlvs = Tlv.parse(data, true);
        for (Tlv t : tlvs.size() == 1 && tlvs.get(0).getTag().equals(Tags.REQUEST) ? tlvs.get(0).getChildren() : tlvs) {
            m.put(t.getTag(), t);
        }
        return m;
    }

    private byte[] value(TlvTag tag, byte[] absent) {
        return txn.containsKey(tag) ? txn.get(tag).getValue() : absent;
    }

    private static Tlv group(TlvTag tag, Tlv... items) {
        return Tlv.create(tag, Arrays.asList(items));
    }

    private void answer(TlvTag template, Tlv... items) throws IOException {
        send(group(template, items).toBytes(), 0x9000, false);
    }

    private void ok() throws IOException {
        send(null, 0x9000, false);
    }

    private void send(byte[] data, int sw, boolean unsolicited) throws IOException {
        byte[] payload = concat(data == null ? new byte[0] : data, new byte[]{(byte) (sw >> 8), (byte) sw});
        synchronized (toHost) {
            toHost.write(Commands.frames(payload, unsolicited ? PCB_UNSOLICITED : 0));
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    public void close() throws IOException {
        toReader.close();
        toHost.close();
    }

    /** A pipe that wakes its reader at once after each write (a plain pipe polls once a second). */
    private static class FlushingPipe extends PipedOutputStream {
        FlushingPipe(PipedInputStream sink) throws IOException {
            super(sink);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            super.write(b, off, len);
            flush();
        }
    }

    /**
     * Runs one chip sale through ResponseManager against a stand-in reader and prints the outcome
     * and the host request. Arguments: amount in paise as 12 digits, and the host's authorisation
     * response code ("00" approves).
     */
    public static void main(String[] args) throws Exception {
        StandInReader reader = new StandInReader().start();
        reader.insert(new Card("4761739001010119", "4912", "201", "1234"));
        ResponseManager rm = new ResponseManager(reader.getInputStream(), reader.getOutputStream(), args.length > 0 ? args[0] : "000000001000");
        rm.getDate();
        rm.startTransaction();
        if (rm.getMessage() != null) {
            System.out.println("message: " + rm.getMessage());
            return;
        }
        String arc = args.length > 1 ? args[1] : "00";
        rm.C_ChipTransaction_Continue(Tlv.create(Tags.REQUEST, Collections.singletonList(Tlv.create(Tags.AUTH_RESPONSE_CODE, arc.getBytes()))).toBytes());
        System.out.println("message: " + rm.getMessage());
        System.out.println("display: " + reader.display);
        System.out.println(rm.getHostRequest());
    }
}
