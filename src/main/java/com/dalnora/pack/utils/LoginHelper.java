package com.dalnora.pack.utils;

import android.app.Activity;
import android.content.Context;

import app.dialog.DialogHelper;

import common.Logger;

/**
 * The YSDK login that channels with the YSDK flag need before they may be used. The YSDK of this
 * build (a stand-in) has no login or real-name service, so no login is granted and the user is
 * told to verify first, as YSDK does for an unverified user.
 */
public class LoginHelper {

    private static final String TAG = "LoginHelper";

    /**
     * @param context the screen the login starts from; YSDK would keep it, the stand-in needs none
     */
    public LoginHelper(Context context) {
    }

    public void startLogin(Activity activity) {
        Logger.d(TAG, "startLogin: no YSDK login service");
        DialogHelper.showGameTipDialog();
    }
}
