/*
 * Builds one JSON object of app identity, build, device and locale fields and returns it as a
 * string. Each value is read at call time, so a changed default locale or time zone shows up on
 * the next call.
 */
package region;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.TimeZone;

import app.http.DeviceInfo;
import common.ChannelInfo;
import common.Logger;

/**
 * The base of the SDK config request (SdkManager.setup): app, device and locale as a JSON object
 * string, to which the SDK adds its own fields.
 */
public final class RegionInfo {

    private RegionInfo() {
    }

    public static String getRegion(Context context) {
        JSONObject region = new JSONObject();
        try {
            // Read once so that language and country come from the same default locale.
            Locale locale = Locale.getDefault();
            region.put("package_name", context.getPackageName());
            region.put("version_name", DeviceInfo.getAppVersion());
            region.put("version_code", DeviceInfo.getVersionCode());
            region.put("channel", ChannelInfo.getChannel(context));
            region.put("platform", "android");
            region.put("os_version", Build.VERSION.RELEASE);
            region.put("brand", Build.BRAND);
            region.put("model", Build.MODEL);
            region.put("language", locale.getLanguage());
            region.put("country", locale.getCountry());
            region.put("time_zone", TimeZone.getDefault().getID());
        } catch (JSONException e) {
            Logger.logException(e);
        }
        // Never null: after a JSON failure the partly filled object is still turned into a string.
        return region.toString();
    }
}
