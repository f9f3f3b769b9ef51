// Stand-in for the card reader SDK (not served by any registry): a constructed BER-TLV, whose value
// is its encoded children.
package com.raltevan.sdk.miura.emv.tlv;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ConstructedTlv extends Tlv {
    private final List<Tlv> children;

    public ConstructedTlv(TlvTag tag, List<Tlv> children) {
        super(tag, null);
        this.children = new ArrayList<>(children);
    }

    @Override
    public List<Tlv> getChildren() {
        return children;
    }

    @Override
    public byte[] getValue() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Tlv c : children) {
            byte[] b = c.toBytes();
            out.write(b, 0, b.length);
        }
        return out.toByteArray();
    }

    /** Depth-first search of the children (pre-order); null when nothing matches. */
    public Tlv findFirst(TlvTag tag) {
        for (Tlv c : children) {
            if (c.getTag().equals(tag)) {
                return c;
            }
            if (c instanceof ConstructedTlv) {
                Tlv found = ((ConstructedTlv) c).findFirst(tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return getTag() + children.toString();
    }
}
