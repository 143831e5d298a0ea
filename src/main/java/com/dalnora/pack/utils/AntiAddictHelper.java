package com.dalnora.pack.utils;

import app.dialog.DialogHelper;

import common.Logger;

/**
 * Tencent YSDK's anti-addiction guest login. The YSDK of this build (a stand-in) has no
 * initialisation, login or real-name service, so the helper never becomes initialized and a guest
 * can never be verified.
 */
public class AntiAddictHelper {

    private static final String TAG = "AntiAddictHelper";

    /**
     * Whether YSDK is initialized; activity results are passed to YSDK only then. It stays false,
     * as the stand-in cannot be initialized.
     */
    public static boolean initialized;

    /**
     * Logs in as a YSDK guest. No guest can pass the real-name check here, so the user is told
     * to verify first, as YSDK does for an unverified user.
     */
    public static void loginGuest() {
        Logger.d(TAG, "loginGuest: no YSDK real-name service");
        DialogHelper.showGameTipDialog();
    }
}
