package asn1;

/**
 * An ASN.1 object identifier in dotted form, e.g. "1.3.36.3".
 */
public class Oid {

    private final String id;

    public Oid(String id) {
        this.id = id;
    }

    /**
     * The identifier below this one, e.g. "1.3.36.3" branch "2.1" is "1.3.36.3.2.1".
     */
    public Oid branch(String suffix) {
        return new Oid(id + "." + suffix);
    }

    @Override
    public String toString() {
        return id;
    }
}
