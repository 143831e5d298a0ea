/*
 * Stand-in for MMKV (com.tencent:mmkv): the served library cannot load its native library on the
 * host, so this one only sets up its root directory. No code reads or writes MMKV values.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

/** Key-value store entry point; only {@link #initialize(Context)} is used. */
public class MMKV {

    private MMKV() {
    }

    /** Makes the root directory, files/mmkv, and returns its path. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
