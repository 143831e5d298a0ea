// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.comm.managers.setting.GlobalSetting.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide privacy switches; the stand-in keeps them.
 */
public final class GlobalSetting {

    private static boolean enableCollectAppInstallStatus = true;
    private static final Map<String, Boolean> AGREE_READ_PRIVACY_INFO = new HashMap<>();
    private static final Map<String, Boolean> CONV_OPTIMIZE_INFO = new HashMap<>();

    private GlobalSetting() {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        if (info != null) {
            // The switches are stored but never read in this stub, while the real SDK acts on
            // these privacy switches.
            AGREE_READ_PRIVACY_INFO.putAll(info);
        }
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        if (info != null) {
            CONV_OPTIMIZE_INFO.putAll(info);
        }
    }
}
