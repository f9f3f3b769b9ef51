// Stand-in for the card reader SDK (not served by any registry): hex conversion helpers.
package com.raltevan.sdk.miura.emv.tlv;

public class ISOUtil {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** Upper-case hex of all bytes, e.g. {0x9F, 0x02} gives "9F02". */
    public static String hexString(byte[] b) {
        return hexString(b, 0, b.length);
    }

    public static String hexString(byte[] b, int off, int len) {
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = off; i < off + len; i++) {
            sb.append(HEX[(b[i] >> 4) & 0x0F]).append(HEX[b[i] & 0x0F]);
        }
        return sb.toString();
    }

    /** Packs two hex digits per byte; an odd-length string gets a leading 0. Bad digits throw IllegalArgumentException. */
    public static byte[] hex2byte(String s) {
        if (s.length() % 2 != 0) {
            s = "0" + s;
        }
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16), lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not hex: " + s);
            }
            b[i] = (byte) ((hi << 4) | lo);
        }
        return b;
    }
}
