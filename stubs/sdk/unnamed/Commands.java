// Stand-in for the card reader SDK (not served by any registry): builds the reader's command frames.
// A frame is NAD, PCB, LEN, LEN payload bytes and an LRC (the XOR of all bytes before it). PCB bit
// 0x01 says more frames follow (the payloads are joined); bit 0x40 marks an unsolicited answer from
// the reader. A command payload is CLA INS P1 P2, then Lc and the data when there is data, then Le
// when an answer length is asked for. An answer payload is its data followed by SW1 SW2.
package unnamed;

import com.raltevan.sdk.miura.emv.tlv.ISOUtil;
import com.raltevan.sdk.miura.logging.LogEntry;
import com.raltevan.sdk.miura.logging.LogsEnum;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class Commands {
    public static final int NAD = 0x01, PCB_MORE = 0x01, PCB_UNSOLICITED = 0x40, MAX_PAYLOAD = 255;

    // classes and instructions (every INS is distinct, so the reader dispatches on it)
    public static final int CLA_DEVICE = 0xD0, CLA_TXN = 0xDE, CLA_P2PE = 0xEE, CLA_FILE = 0x00;
    public static final int RESET = 0x00, DISPLAY = 0x01, CARD_STATUS = 0x60, CARD_DETECTION = 0x61,
            BATTERY = 0x62, CONFIGURATION = 0x63, DATE_TIME = 0x64, DISCONNECT = 0x70, SYSTEM_LOG = 0xE1,
            ABORT = 0xFF, P2PE_STATUS = 0xE5, P2PE_INITIALIZE = 0xE6, P2PE_INJECT = 0xE7,
            CHIP_TRANSACTION = 0xD1, CHIP_CONTINUE = 0xD2, SWIPE_PIN = 0xD5, TIP = 0xD7,
            FILE_START = 0xA4, FILE_CHUNK = 0xD6, READ_BINARY = 0xB0;

    /** The entry for the last command frame built; ResponseManager copies it into its log. */
    public static final Collection<LogEntry> REQUEST_LOGS = Collections.synchronizedList(new ArrayList<LogEntry>());

    public static class Command {
        public final int cla, ins, p1, p2, le;
        public final byte[] data;

        public Command(int cla, int ins, int p1, int p2, byte[] data, int le) {
            if (data != null && data.length > 255) {
                throw new IllegalArgumentException("command data over 255 bytes");
            }
            this.cla = cla;
            this.ins = ins;
            this.p1 = p1 & 0xFF;
            this.p2 = p2 & 0xFF;
            this.data = data == null ? new byte[0] : data;
            this.le = le;
        }

        /** Reads a joined command payload back (used by the reader). */
        public static Command parse(byte[] p) {
            int lc = p.length > 4 ? p[4] & 0xFF : 0;
            byte[] data = Arrays.copyOfRange(p, Math.min(5, p.length), Math.min(5 + lc, p.length));
            int le = p.length > 5 + lc ? p[5 + lc] & 0xFF : -1;
            return new Command(p[0] & 0xFF, p[1] & 0xFF, p[2], p[3], data, le);
        }

        public byte[] toBytes() {
            ByteArrayOutputStream p = new ByteArrayOutputStream();
            p.write(cla);
            p.write(ins);
            p.write(p1);
            p.write(p2);
            if (data.length > 0) {
                p.write(data.length);
                p.write(data, 0, data.length);
            }
            if (le >= 0) {
                p.write(le);
            }
            byte[] frames = frames(p.toByteArray(), 0);
            synchronized (REQUEST_LOGS) {
                REQUEST_LOGS.clear();
                REQUEST_LOGS.add(new LogEntry(LogsEnum.log_request, ISOUtil.hexString(frames)));
            }
            return frames;
        }
    }

    /** Splits a payload into frames of at most MAX_PAYLOAD bytes; pcb is added to every frame. */
    public static byte[] frames(byte[] payload, int pcb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int off = 0;
        do {
            int len = Math.min(MAX_PAYLOAD, payload.length - off);
            int flags = pcb | (off + len < payload.length ? PCB_MORE : 0);
            int lrc = NAD ^ flags ^ len;
            out.write(NAD);
            out.write(flags);
            out.write(len);
            for (int i = off; i < off + len; i++) {
                out.write(payload[i]);
                lrc ^= payload[i];
            }
            out.write(lrc);
            off += len;
        } while (off < payload.length);
        return out.toByteArray();
    }

    private static Command device(int ins, int p1, int p2, byte[] data) {
        return new Command(CLA_DEVICE, ins, p1, p2, data, -1);
    }

    public static Command resetDevice() {
        return device(RESET, 0, 0, null);
    }

    public static Command rebootDevice() {
        return device(RESET, 1, 0, null);
    }

    public static Command displayText(byte[] text) {
        return device(DISPLAY, 0, 0, text);
    }

    /** data names the tag the status is asked for; p1 is passed on. */
    public static Command cardStatus(byte[] data, byte p1) {
        return device(CARD_STATUS, p1, 0, data);
    }

    /** p1 0x01 arms card detection: the next card status reports the card the holder presents. */
    public static Command enableCardDetection(byte p1) {
        return device(CARD_DETECTION, p1, 0, null);
    }

    public static Command batteryStatus() {
        return device(BATTERY, 0, 0, null);
    }

    public static Command configuration() {
        return device(CONFIGURATION, 0, 0, null);
    }

    public static Command dateTime() {
        return device(DATE_TIME, 0, 0, null);
    }

    /** data is a REQUEST template holding DATE and TIME. */
    public static Command setDateTime(byte[] data) {
        return device(DATE_TIME, 1, 0, data);
    }

    public static Command disconnect() {
        return device(DISCONNECT, 0, 0, null);
    }

    /** p2 0x01 clears the log; 0x00 copies it into the file "mpi.log". */
    public static Command systemLog(byte p1, byte p2) {
        return device(SYSTEM_LOG, p1, p2, null);
    }

    public static Command abort() {
        return device(ABORT, 0, 0, null);
    }

    public static Command p2peStatus() {
        return new Command(CLA_P2PE, P2PE_STATUS, 0, 0, null, -1);
    }

    public static Command p2peInitialize() {
        return new Command(CLA_P2PE, P2PE_INITIALIZE, 0, 0, null, -1);
    }

    public static Command p2peInject() {
        return new Command(CLA_P2PE, P2PE_INJECT, 0, 0, null, -1);
    }

    public static Command chipTransaction(byte[] data) {
        return new Command(CLA_TXN, CHIP_TRANSACTION, 0, 0, data, -1);
    }

    public static Command chipContinue(byte[] data) {
        return new Command(CLA_TXN, CHIP_CONTINUE, 0, 0, data, -1);
    }

    /** Continues without host data (the host could not be reached). */
    public static Command chipContinueNoData() {
        return new Command(CLA_TXN, CHIP_CONTINUE, 0, 0, null, -1);
    }

    public static Command swipePinRequest(byte[] data) {
        return new Command(CLA_TXN, SWIPE_PIN, 0, 0, data, -1);
    }

    public static Command tipRequest(byte[] data) {
        return new Command(CLA_TXN, TIP, 0, 0, data, -1);
    }

    /** p1 0x01 opens the named file for writing, 0x00 selects it for reading. */
    public static Command fileStart(byte p1, byte p2, byte[] name) {
        return new Command(CLA_FILE, FILE_START, p1, p2, name, -1);
    }

    /**
     * data is a REQUEST template with FILE_OFFSET and FILE_CHUNK_SIZE; that many raw bytes follow
     * the frame. p1 0x01 marks the last chunk.
     */
    public static Command fileChunk(byte last, byte p2, byte[] data) {
        return new Command(CLA_FILE, FILE_CHUNK, last, p2, data, -1);
    }

    /** Reads len (1..256) bytes of the selected file from the 4-byte offset. */
    public static Command readBinary(int off, int len) {
        return new Command(CLA_FILE, READ_BINARY, 0, 0, new byte[]{(byte) (off >> 24), (byte) (off >> 16), (byte) (off >> 8), (byte) off}, len & 0xFF);
    }
}
