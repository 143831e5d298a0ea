package com.dalnora.pack.utils;

import android.content.Context;

import common.ChannelInfo;

/**
 * Checks on the distribution channel of the build.
 */
public class ChannelUtil {

    /**
     * True for the Oppo store build, which has the teenager mode.
     */
    public static boolean isOppoChannel(Context context) {
        return "oppo".equals(ChannelInfo.getChannel(context));
    }
}
