// Stand-in for the mea SDK (not served): oaid.OaidSupplier.
package oaid;

/**
 * Supplies the device OAID to the mea SDK on demand.
 */
public interface OaidSupplier {

    String get();
}
