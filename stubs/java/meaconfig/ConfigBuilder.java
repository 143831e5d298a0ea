// Stand-in for the mea SDK (not served): meaconfig.ConfigBuilder. Holds the options the app sets.
package meaconfig;

import oaid.OaidSupplier;

/**
 * Init options of the mea SDK.
 */
public class ConfigBuilder {

    public boolean debug;
    public boolean enableLog;
    public boolean enableDeviceId;
    public OaidSupplier oaidSupplier;

    public ConfigBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public ConfigBuilder setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public ConfigBuilder setEnableDeviceId(boolean enableDeviceId) {
        this.enableDeviceId = enableDeviceId;
        return this;
    }

    public ConfigBuilder setOaidSupplier(OaidSupplier oaidSupplier) {
        this.oaidSupplier = oaidSupplier;
        return this;
    }
}
