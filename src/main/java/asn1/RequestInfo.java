package asn1;

/**
 * The seller's part of a certificate request, already DER-encoded.
 */
public class RequestInfo {

    private final byte[] encoded;

    public RequestInfo(byte[] encoded) {
        this.encoded = encoded;
    }

    public byte[] getEncoded() {
        return encoded;
    }
}
