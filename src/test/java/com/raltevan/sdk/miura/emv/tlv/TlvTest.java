/*
 * Round-trips BER-TLV data through Tlv. It covers parsing nested templates and long-form lengths,
 * building TLVs from bytes, hex strings, ints and child lists, and rejecting truncated input with
 * TLVParseException. Each positive case must re-encode to its input hex.
 */
package com.raltevan.sdk.miura.emv.tlv;

import com.raltevan.sdk.miura.errorHandling.TLVParseException;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class TlvTest {
    /** FCI of the EMV payment system environment: 6F { 84 "1PAY.SYS.DDF01", A5 { 88 02, 5F2D "en" } }. */
    private static final String FCI = "6F1A840E315041592E5359532E4444463031A5088801025F2D02656E";

    @Test
    public void nestedTemplateWithTwoByteTag() throws Exception {
        List<Tlv> tlvs = Tlv.parse(ISOUtil.hex2byte(FCI), true);
        ConstructedTlv fci = (ConstructedTlv) tlvs.get(0);
        assertEquals("6F", fci.getTag().getHex());
        assertEquals("1PAY.SYS.DDF01", new String(Tlv.find(fci.getChildren(), new TlvTag("84")).getValue()));
        assertEquals("en", new String(fci.findFirst(new TlvTag("5f2d")).getValue()));
        // 88 sits inside A5, not directly under 6F, so findFirst must search nested templates.
        assertEquals("02", ISOUtil.hexString(fci.findFirst(new TlvTag("88")).getValue()));
        assertNull(fci.findFirst(new TlvTag("9F02")));
        assertEquals(FCI, ISOUtil.hexString(fci.toBytes()));
        assertTrue(Tlv.parse(new byte[0], true).isEmpty());
    }

    @Test
    public void longLengthAndBuild() throws Exception {
        byte[] cert = new byte[128];
        Arrays.fill(cert, (byte) 0xAB);
        // The 90 TLV is 3 header bytes (90 81 80) plus 128 value bytes, 131 in all. With 8F 01 09
        // the body is 134 = 0x86, hence the hand-written 70 81 86.
        String record = "708186" + ISOUtil.hexString(Tlv.create(new TlvTag("90"), cert).toBytes()) + "8F0109";
        assertTrue(record.startsWith("708186908180AB"));
        ByteBuffer buf = ByteBuffer.wrap(ISOUtil.hex2byte(record));
        Tlv rec = Tlv.parse(buf, true).get(0);
        assertEquals(128, rec.getChildren().get(0).getValue().length);
        assertEquals(record, ISOUtil.hexString(rec.toBytes()));
        Tlv amount = Tlv.create(new TlvTag("9F02"), "000000001000");
        assertEquals("9F0206000000001000", ISOUtil.hexString(amount.toBytes()));
        // Offset 6, length 2 skips 9F 02 06 00 00 00 and reads 00 10.
        assertEquals("0010", ISOUtil.hexString(amount.toBytes(), 6, 2));
        // The 12 hex digits made 6 value bytes and int 0 made one, so the children take 9 + 3 = 12
        // = 0x0C bytes.
        assertEquals("E00C9F02060000000010009C0100",
                ISOUtil.hexString(Tlv.create(new TlvTag("E0"), Arrays.asList(amount, Tlv.create(new TlvTag("9C"), 0))).toBytes()));
    }

    @Test(expected = TLVParseException.class)
    public void lengthBeyondDataFails() throws Exception {
        // The length 06 promises six value bytes, but only three follow.
        Tlv.parse(ISOUtil.hex2byte("9F0206000000"), true);
    }

    @Test(expected = TLVParseException.class)
    public void truncatedLengthFails() throws Exception {
        Tlv.parse(ISOUtil.hex2byte("7081"), true);
    }
}
