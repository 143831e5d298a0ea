package x690;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import asn1.RequestInfo;

/**
 * A certificate request: the ASN.1 SEQUENCE of the buyer's part and the seller's part, in that order.
 */
public class CertRequest {

    private static final int SEQUENCE = 0x30;

    private final AdInfo buyerInfo;
    private final RequestInfo sellerInfo;

    public CertRequest(AdInfo buyerInfo, RequestInfo sellerInfo) {
        this.buyerInfo = buyerInfo;
        this.sellerInfo = sellerInfo;
    }

    /**
     * The request in X.690 {@code encoding}: always its DER form, which BER readers take as well.
     */
    public byte[] encode(String encoding) throws IOException {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        content.write(buyerInfo.getEncoded());
        content.write(sellerInfo.getEncoded());
        ByteArrayOutputStream der = new ByteArrayOutputStream();
        der.write(SEQUENCE);
        writeLength(der, content.size());
        content.writeTo(der);
        return der.toByteArray();
    }

    /** DER length: one byte below 128, else 0x80 + the count of big-endian length bytes. */
    private static void writeLength(ByteArrayOutputStream out, int length) {
        if (length < 0x80) {
            out.write(length);
            return;
        }
        int bytes = 0;
        for (int rest = length; rest > 0; rest >>= 8) {
            bytes++;
        }
        out.write(0x80 | bytes);
        for (int i = bytes - 1; i >= 0; i--) {
            out.write(length >> (8 * i));
        }
    }
}
