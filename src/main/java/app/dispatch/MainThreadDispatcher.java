/*
 * Lets any thread broadcast start, stop and refresh events to registered listeners, with each
 * callback run on the Android main thread. Every public method posts a Runnable to one shared
 * main-looper handler, so registration, removal and notifications all run on the main thread in
 * the order they were posted. The listener list is shared state, guarded by synchronizing on the
 * list itself. Callers reach it through the lazily created singleton.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MainThreadDispatcher {
    public final List<Listener2> listeners = new ArrayList<>();
    /**
     * Bound to the main looper, so every posted Runnable runs on the UI thread, one at a time, in
     * posting order.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final byte[] lock = new byte[0];
    public static MainThreadDispatcher instance;

    /**
     * Double-checked lazy creation: the lock is taken only while no instance exists yet, and the
     * inner check keeps two racing threads from each building one.
     */
    public static MainThreadDispatcher getInstance() {
        if (instance == null) {
            synchronized (lock) { // 确保在多线程环境下的正确性
                if (instance == null) {
                    instance = new MainThreadDispatcher();
                }
            }
        }
        return instance;
    }


    //    #######################################- methods-to-use -############################################################
    public void notifyStart() {
        // Delivery is deferred, so a listener added from the same thread just before this call
        // still receives the event, because its add was queued first.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The list is a public field, so locking it guards iteration against threads that
                // change it directly rather than through the posted add and remove.
                synchronized (listeners) {
                    for (Listener2 l : listeners) {
                        if (l != null) {
                            l.onStart();
                        }
                    }
                }
            }
        });
    }

    public void notifyStop() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (listeners) {
                    for (Listener2 l : listeners) {
                        if (l != null) {
                            l.onStop();
                        }
                    }
                }
            }
        });
    }

    public void removeListener(Listener2 listener) {
        // Removal is queued like everything else, so a notification posted before this call still
        // reaches the listener being removed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (null != listener) {
                    synchronized (listeners) {
                        listeners.remove(listener);
                    }
                }
            }
        });
    }
    public void notifyRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (listeners) {
                    for (Listener2 l : listeners) {
                        if (l != null) {
                            l.onRefresh();
                        }
                    }
                }
            }
        });
    }
    public void addListener(Listener2 listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Nulls are dropped here, but duplicates are not checked: adding a listener twice
                // makes it get every event twice, and one removal deletes only the first copy.
                if (null != listener) {
                    synchronized (listeners) {
                        listeners.add(listener);
                    }
                }
            }
        });
    }

    public interface Listener2 {
        public void onStart();

        public void onStop();

        public void onRefresh();
    }
}
