// Stand-in for the card reader SDK (not served by any registry): BER-TLV parse and build. Constructed
// tags are parsed into a tree of ConstructedTlv nodes.
package com.raltevan.sdk.miura.emv.tlv;

import com.raltevan.sdk.miura.errorHandling.TLVParseException;

import java.io.ByteArrayOutputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Tlv {
    private final TlvTag tag;
    private final byte[] value;

    protected Tlv(TlvTag tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }

    /** A one-byte value (0..255). */
    public static Tlv create(TlvTag tag, int value) {
        return new Tlv(tag, new byte[]{(byte) value});
    }

    public static Tlv create(TlvTag tag, byte[] value) {
        return new Tlv(tag, value.clone());
    }

    /** The hex string is packed into bytes: "250102" gives 25 01 02. */
    public static Tlv create(TlvTag tag, String hex) {
        return new Tlv(tag, ISOUtil.hex2byte(hex));
    }

    public static Tlv create(TlvTag tag, List<Tlv> children) {
        return new ConstructedTlv(tag, children);
    }

    public static List<Tlv> parse(byte[] data, boolean nested) throws TLVParseException {
        return parse(ByteBuffer.wrap(data), nested);
    }

    /**
     * Reads TLVs from the buffer's position to its limit. With nested true the value of a
     * constructed tag is parsed into children; otherwise every value is kept as it is. Zero bytes
     * between TLVs are padding. A truncated tag, length or value throws TLVParseException.
     */
    public static List<Tlv> parse(ByteBuffer buf, boolean nested) throws TLVParseException {
        List<Tlv> list = new ArrayList<>();
        try {
            while (buf.hasRemaining()) {
                int first = buf.get() & 0xFF;
                if (first == 0x00) {
                    continue;
                }
                ByteArrayOutputStream tagBytes = new ByteArrayOutputStream();
                tagBytes.write(first);
                if ((first & 0x1F) == 0x1F) {
                    int b;
                    do {
                        b = buf.get() & 0xFF;
                        tagBytes.write(b);
                    } while ((b & 0x80) != 0);
                }
                TlvTag tag = new TlvTag(tagBytes.toByteArray());
                int len = buf.get() & 0xFF;
                if (len > 0x80 && len <= 0x84) {
                    int n = len - 0x80;
                    len = 0;
                    for (int i = 0; i < n; i++) {
                        len = (len << 8) | (buf.get() & 0xFF);
                    }
                } else if (len >= 0x80) {
                    throw new TLVParseException("bad length byte for tag " + tag);
                }
                if (len < 0 || len > buf.remaining()) {
                    throw new TLVParseException("length " + len + " of tag " + tag + " exceeds the data");
                }
                byte[] value = new byte[len];
                buf.get(value);
                list.add(nested && tag.isConstructed() ? new ConstructedTlv(tag, parse(value, true)) : new Tlv(tag, value));
            }
        } catch (BufferUnderflowException e) {
            throw new TLVParseException("truncated TLV data");
        }
        return list;
    }

    /** First TLV in the list (not below it) with this tag, or null. */
    public static Tlv find(List<Tlv> tlvs, TlvTag tag) {
        for (Tlv t : tlvs) {
            if (t.getTag().equals(tag)) {
                return t;
            }
        }
        return null;
    }

    public TlvTag getTag() {
        return tag;
    }

    public byte[] getValue() {
        return value;
    }

    /** A primitive TLV has no children. */
    public List<Tlv> getChildren() {
        return Collections.emptyList();
    }

    /** Tag, BER length (short form below 128, else 81..84 and the length bytes), then the value. */
    public byte[] toBytes() {
        byte[] v = getValue();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag.getBytes(), 0, tag.getBytes().length);
        if (v.length < 0x80) {
            out.write(v.length);
        } else {
            int n = v.length > 0xFFFFFF ? 4 : v.length > 0xFFFF ? 3 : v.length > 0xFF ? 2 : 1;
            out.write(0x80 + n);
            for (int i = n - 1; i >= 0; i--) {
                out.write(v.length >> (8 * i));
            }
        }
        out.write(v, 0, v.length);
        return out.toByteArray();
    }

    @Override
    public String toString() {
        return tag + "=" + ISOUtil.hexString(getValue());
    }
}
