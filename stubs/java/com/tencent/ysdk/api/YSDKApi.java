// Stand-in for the Tencent YSDK (not served): com.tencent.ysdk.api.YSDKApi, only the activity-result hook.
package com.tencent.ysdk.api;

import android.content.Intent;

/**
 * YSDK entry point. The stand-in starts no YSDK login screen, so no activity result belongs to it.
 */
public class YSDKApi {

    private YSDKApi() {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
