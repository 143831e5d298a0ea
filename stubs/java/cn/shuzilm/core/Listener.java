// Stand-in for the Shuzilm device-id SDK (not served): cn.shuzilm.core.Listener.
package cn.shuzilm.core;

/**
 * Receives a query id or a device label.
 */
public interface Listener {

    void handler(String value);
}
