package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import common.AppContext;
import common.ChannelInfo;
import common.Logger;

/**
 * The device and app values app.http.DeviceInfo hands out, gathered once from the application
 * context. The IMEI ({@code deviceId}) is left to DeviceInfo, which reads it on demand.
 */
public final class DeviceInfoHolder {

    private static final String PREFS = "device_info_holder";
    private static final String KEY_TOKEN = "device_token";

    /** The context the values come from; taken from AppContext when nobody has set it. */
    public static Context context;

    private static volatile DeviceInfoHolder instance;

    public String appVersion = "";
    public int versionCode;
    /** MCC+MNC of the SIM, e.g. "46000". */
    public String operatorCode;
    /** ANDROID_ID. */
    public String sdkId;
    public String sdkFlag;
    public String channel;
    public String deviceId;
    public boolean deviceIdRequested;
    /** From ANDROID_ID, or from the install token when there is none. */
    public UUID uniqueId;
    /** Random per install, kept in preferences. */
    public String deviceToken;
    /** The version name. */
    public String installId = "";

    private DeviceInfoHolder(Context ctx) {
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            appVersion = info.versionName;
            versionCode = info.versionCode;
            installId = info.versionName;
        } catch (Exception e) {
            Logger.logException(e);
        }
        TelephonyManager telephony = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        operatorCode = telephony == null ? "" : telephony.getSimOperator();
        sdkId = androidId(ctx);
        sdkFlag = String.valueOf(Build.VERSION.SDK_INT);
        channel = ChannelInfo.getChannel(ctx);
        SharedPreferences sp = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        deviceToken = sp.getString(KEY_TOKEN, null);
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_TOKEN, deviceToken).apply();
        }
        String seed = TextUtils.isEmpty(sdkId) ? deviceToken : sdkId;
        uniqueId = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8));
    }

    @SuppressLint("HardwareIds")
    private static String androidId(Context ctx) {
        String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static DeviceInfoHolder getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoHolder.class) {
                if (instance == null) {
                    if (context == null) {
                        context = AppContext.getContext();
                    }
                    instance = new DeviceInfoHolder(context);
                }
            }
        }
        return instance;
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
