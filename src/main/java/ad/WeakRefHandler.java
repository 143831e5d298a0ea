package ad;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-looper Handler that holds its callback weakly, so a pending delayed message does not keep
 * the activity that posted it alive. Messages that arrive after the callback is gone are dropped.
 */
public class WeakRefHandler extends Handler {

    public interface HandlerCallback {
        void handleMsg(Message msg);
    }

    private final WeakReference<HandlerCallback> callbackRef;

    public WeakRefHandler(HandlerCallback callback) {
        super(Looper.getMainLooper());
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        HandlerCallback callback = callbackRef.get();
        if (callback != null) {
            callback.handleMsg(msg);
        }
    }
}
