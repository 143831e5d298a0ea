package com.dalnora.pack.utils;

import android.text.TextUtils;

import config.AppConfig;

/**
 * The app's keys for the SDKs it starts and the addresses of its web pages (privacy policy, user
 * agreement, account cancellation). The maker's own keys are not part of this source, so the keys
 * here are local values for the stand-ins; the pages are served by the backend replacement.
 */
public class UrlUtil {

    private static final String PAGE_HOST = "http://api.example";
    private static final String PRIVACY_PAGE = PAGE_HOST + "/page/privacy.html";
    private static final String AGREEMENT_PAGE = PAGE_HOST + "/page/agreement.html";
    private static final String CANCEL_ACCOUNT_PAGE = PAGE_HOST + "/page/cancel_account.html";

    /**
     * Key of the device-id SDK.
     */
    public static String getRsaPublicKey() {
        return "local-device-id-key";
    }

    /**
     * App id sent with the SDK config request.
     */
    public static String getProductId() {
        return "galteno-zmjc";
    }

    /**
     * App key sent with the SDK config request.
     */
    public static String getEncryptedBlob() {
        return "local-app-key";
    }

    /**
     * Bugly app id.
     */
    public static String getAppCode() {
        return "local-bugly-app";
    }

    /**
     * WeChat open-platform app id.
     */
    public static String getWechatAppId() {
        return "wx0000000000000000";
    }

    /**
     * Customer-service (Meiqia) app key.
     */
    public static String getAppSecret() {
        return "local-meiqia-key";
    }

    /**
     * Kuaishou content scene id of the drama page.
     */
    public static long getProjectId() {
        return 1L;
    }

    /**
     * Privacy policy page. Before consent (local) the app's own page is used; otherwise the address
     * the backend sends in url_conf, while there is one.
     */
    public static String buildPrimaryUrl(boolean local) {
        return pageUrl(local, AppConfig.privacyAgreementUrl, PRIVACY_PAGE);
    }

    /**
     * User agreement page, chosen as in {@link #buildPrimaryUrl(boolean)}.
     */
    public static String buildSecondaryUrl(boolean local) {
        return pageUrl(local, AppConfig.userAgreementUrl, AGREEMENT_PAGE);
    }

    /**
     * Account cancellation page: the backend's address when it sent one.
     */
    public static String buildCancelAccountUrl() {
        return pageUrl(false, AppConfig.cancelUrl, CANCEL_ACCOUNT_PAGE);
    }

    private static String pageUrl(boolean local, String remoteUrl, String localUrl) {
        if (local || TextUtils.isEmpty(remoteUrl)) {
            return localUrl;
        }
        return remoteUrl;
    }
}
