// Stand-in for the Pangle DJX drama SDK (not served): DJXSdk. No network of its own: start succeeds
// at once after init, and the widgets are plain views (DJXPlayerWidget); the dramas are the app's
// catalogue (DramaCatalogue).
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

/**
 * SDK entry point: init, start, the widget factory and the shared settings.
 */
public final class DJXSdk {

    /**
     * Told how start went.
     */
    public interface StartListener {

        void onStartComplete(boolean isSuccess, String message);
    }

    private static final IDJXWidgetFactory FACTORY = new IDJXWidgetFactory() {
        @Override
        public IDJXWidget createDraw(DJXWidgetDrawParams params) {
            return DJXPlayerWidget.draw(params.getListener());
        }

        @Override
        public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
            return DJXPlayerWidget.detail(params.getDramaId(), params.getIndex(), params.getConfig());
        }
    };

    private static final IDJXService SERVICE = new IDJXService() {
        @Override
        public void setGlobalSpeedPlay(float speed) {
            if (speed > 0) {
                DJXSdk.speed = speed;
            }
        }
    };

    private static Context context;
    private static boolean started;
    private static float speed = 1f;

    private DJXSdk() {
    }

    public static void init(Context context) {
        DJXSdk.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Starts the SDK and tells the listener at once: success after {@link #init}, else failure.
     */
    public static void start(StartListener listener) {
        started = context != null;
        if (listener != null) {
            listener.onStartComplete(started, started ? "" : "DJXSdk.init was not called");
        }
    }

    public static boolean isStartSuccess() {
        return started;
    }

    /**
     * Null until the SDK has started.
     */
    public static IDJXWidgetFactory factory() {
        return started ? FACTORY : null;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    static float speed() {
        return speed;
    }
}
