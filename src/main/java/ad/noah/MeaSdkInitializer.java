/*
 * Starts the MeaSdk once per process for a non-empty app id and reports how it went. It builds a
 * config with logging on, device id off and an OAID supplier that reads GlobalConfig. It then
 * initialises against an activity or the application, sets the static flag, and sends a success
 * report and a core event. Any exception is reported as a failed init instead.
 */
package ad.noah;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lannevel.adx.sdk.base.GlobalConfig;
import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

import java.util.HashMap;

import meaconfig.ConfigBuilder;
import measdk.MeaSdk;
import oaid.OaidSupplier;
import report.AdReporter;

public final class MeaSdkInitializer {
    public static boolean initialized;

    public static void init(Context context, String appId, boolean isDebug) {
        try {
            if (!TextUtils.isEmpty(appId) && !initialized) {
                ConfigBuilder config = new ConfigBuilder();
                config.setDebug(isDebug);
                config.setEnableLog(true);
                config.setEnableDeviceId(false);
                config.setOaidSupplier(new OaidSupplier() {
                    public final String get() {
                        return GlobalConfig.getOAID();
                    }
                });

                Activity currentActivity = UnionActivityUtils.getInstance().getCurrentActivity();
                // With no current activity the context is cast to Application; a context that is
                // not an Application throws ClassCastException, which the catch below reports as a
                // failed init.
                if (currentActivity != null) MeaSdk.instance.initWithActivity(context, config, currentActivity);
                else MeaSdk.instance.initWithApplication((Application) context, config);

                // Set only after init returns, so a call that threw leaves the flag false and a
                // later call tries again.
                initialized = true;
                AdReporter.reportInit("mea", 1, appId);
                HashMap<String, String> extras = new HashMap<>();
                extras.put("source", "mea");
                ReportHandler.onCoreEvent("tt_sdk_init", extras);
            }
        } catch (Exception e) {
            // An exception with no message is reported with an empty string.
            String message = e.getMessage() == null ? "" : e.getMessage();
            AdReporter.reportInit("mea", 0, message);
            e.getMessage();
            e.printStackTrace();
        }
    }
}
