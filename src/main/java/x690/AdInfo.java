package x690;

/**
 * The buyer's part of a certificate request, already DER-encoded.
 */
public class AdInfo {

    private final byte[] encoded;

    public AdInfo(byte[] encoded) {
        this.encoded = encoded;
    }

    public byte[] getEncoded() {
        return encoded;
    }
}
