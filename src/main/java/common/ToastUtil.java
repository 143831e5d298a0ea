/*
 * Each public show variant forwards to show. show resolves an application context and builds the
 * Toast directly when it is already on the main looper. Otherwise it posts the Toast through a
 * Handler bound to the main looper.
 */
package common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows a Toast on the application context, from any thread (posted to the main thread when
 * needed). An empty message shows nothing.
 */
public final class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void show(Context context, CharSequence msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Context appContext = context != null ? context.getApplicationContext() : AppContext.getContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, duration).show();
        } else {
            // Toast.makeText needs a Looper thread, so other threads post the call to MAIN; the
            // Toast then appears after this method has returned.
            MAIN.post(() -> Toast.makeText(appContext, msg, duration).show());
        }
    }

    public static void showToast(Context context, CharSequence msg, int duration) {
        show(context, msg, duration);
    }

    public static void showToastFromApp(Context context, CharSequence msg, int duration) {
        show(context, msg, duration);
    }

    public static void showMessage(Context context, CharSequence msg, int duration) {
        show(context, msg, duration);
    }

    public static void showOnAppContext(Context context, CharSequence msg, int duration) {
        show(context, msg, duration);
    }
}
