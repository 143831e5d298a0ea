/*
 * Gathers device, app and storage details as static helpers for HTTP requests. Most getters first
 * call DeviceInfoHolder.getInstance() and then read a field of that shared holder or a Build
 * constant. getPackageName and getDeviceId dereference DeviceInfoHolder.context, so setContext
 * must run before them. The user agent is the WebView default, or a fixed fallback, and
 * getEscapedUserAgent rewrites it into printable ASCII. The storage getters add external storage
 * to the data partition when it is available and return formatted text.
 */
package app.http;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.webkit.WebSettings;

import java.io.File;
import java.util.UUID;

import device.DeviceInfoHolder;

/**
 * 设备信息类
 * 负责收集设备硬件、软件、网络等各种信息
 */
public class DeviceInfo {

    /**
     * 获取用户代理字符串
     */
    public static String getUserAgentString(Context context) {
        return getUserAgent(context);
    }

    /**
     * 获取转义后的用户代理
     * 将特殊字符转换为 Unicode 形式
     */
    public static String getEscapedUserAgent(Context context) {
        String userAgent = getUserAgentString(context);
        try {
            StringBuffer sb = new StringBuffer();
            int sLen = userAgent.length();
            for (int i = 0; i < sLen; i++) {
                char ch = userAgent.charAt(i);
                if (ch <= 31 ||    /* 控制字符 */
                        ch >= 127) { /* 非 ASCII */
                    sb.append(String.format ("\\u%04x", (int)ch));
                } else {
                    sb.append(ch);
                }
            }
            return sb.toString();
        } catch (Exception e) {
            // On any exception the agent is returned unescaped.
            return userAgent;
        }
    }

    /**
     * 获取原始用户代理
     */
    public static String getUserAgent(Context context) {
        try {
            return UserAgentProvider.getDefaultUserAgent(context);
        } catch (Exception e) {
            // Returned when the WebView lookup throws, so the caller still gets an agent string.
            return "Mozilla/5.0 (compatible; MSIE 10.0; Windows NT 6.1; WOW64; Trident/6.0)";
        }
    }

    /**
     * WebSettings.getDefaultUserAgent(Context) exists only from API 17, and the annotation
     * declares that level for this nested class alone.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static class UserAgentProvider {
        public static String getDefaultUserAgent(Context context) {
            return WebSettings.getDefaultUserAgent(context);
        }
    }

    /**
     * 设置上下文
     */
    public static void setContext(Context ctx) {
        // Stores the shared Context that getPackageName and getDeviceId read later.
        DeviceInfoHolder.context = ctx;
    }

    /**
     * 获取应用版本名称
     */
    public static String getAppVersion() {
        return DeviceInfoHolder.getInstance().appVersion;
    }

    /**
     * 获取应用版本号
     */
    public static int getVersionCode() {
        return DeviceInfoHolder.getInstance().versionCode;
    }

    /**
     * 获取设备品牌
     */
    public static String getBrand() {
        DeviceInfoHolder.getInstance();
        return Build.BRAND;
    }

    /**
     * 根据运营商代码返回运营商简称，未知时返回空字符串
     */
    public static String getOperatorName() {
        DeviceInfoHolder holder = DeviceInfoHolder.getInstance();
        String operatorCode = holder.operatorCode;
        String name = "";
        if (operatorCode != null) {
            // Codes are matched by prefix, so longer codes still map. The first matching branch
            // wins, and a null or unmatched code leaves the empty string.
            if (operatorCode.startsWith("46000") || operatorCode.startsWith("46002") || operatorCode.startsWith("46007")) {
                name = "yd";
            } else if (operatorCode.startsWith("46001") || operatorCode.startsWith("46006")) {
                name = "lt";
            } else if (operatorCode.startsWith("46003")) {
                name = "dx";
            }
        }
        return name;
    }

    /**
     * 获取SDK ID
     */
    public static String getSdkId() {
        return DeviceInfoHolder.getInstance().sdkId;
    }

    /**
     * 获取SDK标志
     */
    public static String getSdkFlag() {
        return DeviceInfoHolder.getInstance().sdkFlag;
    }

    /**
     * 获取渠道
     */
    public static String getChannel() {
        return DeviceInfoHolder.getInstance().channel;
    }

    /**
     * 获取包名
     */
    public static String getPackageName() {
        DeviceInfoHolder.getInstance();
        return DeviceInfoHolder.context.getPackageName();
    }

    /**
     * 获取设备型号
     */
    public static String getModel() {
        DeviceInfoHolder.getInstance();
        return Build.MODEL;
    }

    /**
     * 获取 Android 版本
     */
    public static String getAndroidVersion() {
        DeviceInfoHolder.getInstance();
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取设备 IMEI
     * 需要 READ_PHONE_STATE 权限，且只尝试读取一次
     */
    public static String getDeviceId() {
        DeviceInfoHolder holder = DeviceInfoHolder.getInstance();
        try {
            // The permission is checked against this app's own package name, which becomes empty
            // text if the package lookup fails.
            PackageManager packageManager = DeviceInfoHolder.context.getPackageManager();
            Context context = DeviceInfoHolder.context;
            PackageManager selfPackageManager = context.getPackageManager();
            String packageName;
            try {
                packageName = selfPackageManager.getPackageInfo(context.getPackageName(), 0).packageName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageName = "";
            }
            // The read happens at most once per holder. The flag is set before the
            // TelephonyManager call, so a null result or an exception still blocks later attempts,
            // and later calls return the cached value.
            if (packageManager.checkPermission("android.permission.READ_PHONE_STATE", packageName) == PackageManager.PERMISSION_GRANTED
                    && TextUtils.isEmpty(holder.deviceId) && !holder.deviceIdRequested) {
                holder.deviceIdRequested = true;
                holder.deviceId = ((TelephonyManager) DeviceInfoHolder.context.getSystemService("phone")).getDeviceId();
            }
        } catch (Exception e) {
            // Any failure, including a null context, is printed, and the cached value is returned,
            // which may be null.
            e.printStackTrace();
        }
        return holder.deviceId;
    }

    /**
     * 获取设备ID
     */
    public static String getUniqueId() {
        DeviceInfoHolder holder = DeviceInfoHolder.getInstance();
        // If holder.uniqueId is null, toString() throws and the catch leaves this default in
        // place.
        String id = "device_id_not_init";
        try {
            // 未初始化时保留默认值
            id = holder.uniqueId.toString();
        } catch (Exception e) {}
        return id;
    }

    /**
     * 获取设备令牌
     */
    public static String getDeviceToken() {
        return DeviceInfoHolder.getInstance().deviceToken;
    }

    /**
     * 获取安装ID
     */
    public static String getInstallId() {
        return DeviceInfoHolder.getInstance().installId;
    }

    /**
     * 获取广告ID
     */
    public static String getAdvertisingId() {
        DeviceInfoHolder.getInstance();
        return "unknow";
    }

    /**
     * 获取制造商
     */
    public static String getManufacturer() {
        DeviceInfoHolder.getInstance();
        return Build.MANUFACTURER;
    }

    /**
     * 获取网络类型名称
     */
    public static String getNetworkName() {
        DeviceInfoHolder.getInstance();
        return "unknow";
    }

    /**
     * 获取总存储大小
     */
    public static String getTotalStorageSize(Context context) {
        // Unlike getAvailableStorageSize, this method has no try, so a StatFs failure reaches the
        // caller.
        StatFs stat = new StatFs(
                Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSizeLong();
        // Capacity is block count times block size, so 1,000,000 blocks of 4096 bytes give
        // 4,096,000,000 bytes.
        long bytesSdTotal = stat.getBlockCountLong() * blockSize;

        long bytesExtTotal = 0;

        if(DeviceInfoHolder.isExternalStorageAvailable()) {
            File directory = Environment.getExternalStorageDirectory();
            StatFs external = new StatFs(directory.getPath());
            long sIze = external.getBlockSizeLong();
            long total = external.getBlockCountLong() * sIze;
            bytesExtTotal += total;
        }

        long total = bytesSdTotal + bytesExtTotal;

        // formatFileSize picks the unit and follows the context's locale, so the result is display
        // text, not a number.
        return Formatter.formatFileSize(context, total);
    }

    /**
     * 获取可用存储大小
     */
    public static String getAvailableStorageSize(Context context) {
        try {
            StatFs stat = new StatFs(
                    Environment.getDataDirectory().getPath());
            long sdAvailCount = stat.getAvailableBlocksLong();
            long sdBlockCount = stat.getBlockSizeLong();
            // Available blocks times block size gives the usable bytes. The two filesystems are
            // summed as in getTotalStorageSize.
            long bytesSdAvail = sdAvailCount * sdBlockCount;
            long bytesExtAvail = 0;
            if (DeviceInfoHolder.isExternalStorageAvailable()) {
                File directory = Environment.getExternalStorageDirectory();

                StatFs external = new StatFs(
                        directory.getPath());
                long sIze = external.getAvailableBlocksLong();
                long bCount = external.getBlockSizeLong();
                long available = sIze * bCount;
                bytesExtAvail += available;
            }
            long sdAvail = bytesSdAvail + bytesExtAvail;

            return (Formatter.formatFileSize(context, sdAvail));
        } catch (Exception e) {
            // Any failure yields an empty string instead of a size.
            return "";
        }
    }

    /**
     * 获取空占位符
     */
    public static String getEmptyPlaceholder() {
        DeviceInfoHolder.getInstance();
        return "";
    }

    /**
     * 生成UUID
     */
    public static String generateUuid() {
        DeviceInfoHolder.getInstance();
        // Removing the four hyphens from the 36-character UUID form leaves 32 lowercase hex
        // characters.
        return UUID.randomUUID().toString().trim().replaceAll("-", "");
    }

    /**
     * 将十六进制字符串转换为字节数组
     */
    public static byte[] hexToBytes(String hexString) {
        // Each byte takes two characters, so an N-character string gives N/2 bytes. The inner loop
        // reads hChars[i + 1], so the length must be even.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        char[] hChars = hexString.toCharArray();
        int[] bytes = new int[2];
        for (int i = 0, pos = 0; i < hChars.length; i+=2, pos++) {
            for (int j = 0; j < 2; j++) {
                int c = hChars[i + j];
                if (c >= '0' && c <= '9') {
                    c = c - '0';
                    bytes[j] = c;
                } else if (c >= 'A' && c <= 'F') {
                    c = c - 'A' + 10;
                    bytes[j] = c;
                } else if (c >= 'a' && c <= 'f') {
                    c = c - 'a' + 10;
                    bytes[j] = c;
                }
            }

            // The first digit becomes the high nibble and the second the low nibble. For "1F", 1
            // and 15 give (1 << 4) | 15 = 31. For "ff", 255 is stored as -1 in Java's signed byte.
            bytes[0] = (bytes[0] & 0x0f) << 4;
            bytes[1] = (bytes[1] & 0x0f);

            result[pos] = (byte) (bytes[0] | bytes[1]);
        }

        return result;
    }
}
