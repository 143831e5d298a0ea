package com.lannevel.adx.sdk;

import java.util.HashMap;

/**
 * Told about app-install events of ads (event 101: an ad's apk is downloaded but not installed).
 */
public interface InstallCallbackListener {
    void onAdEvent(int event, String source, HashMap<String, String> params);
}
