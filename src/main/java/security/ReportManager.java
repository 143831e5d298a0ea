/*
 * A process-wide singleton that takes one gyroscope reading when three conditions hold: the tly
 * flag is on, collection is allowed, and a listener is set. Calling either setter tries to start
 * sampling. The first sensor event unregisters and hands x, y, z and a timestamp to the current
 * listener. Each later reading needs another setter call.
 */
package security;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.HashMap;

import app.tracking.SdkManager;

/**
 * The gyroscope ("tly") report of the risk SDK. While the config's tly flag is on
 * ({@link #tlyEnabled}) and data collection is allowed, one gyroscope reading is handed to the
 * report listener each time collection is allowed or a listener is set.
 */
public final class ReportManager implements SensorEventListener {

    /**
     * Volatile so that the double-checked getInstance sees a fully built instance from any thread.
     */
    private static volatile ReportManager instance;

    /** The config's tly flag (SdkManager copies it after each config). */
    public boolean tlyEnabled;

    private final Context context;
    private SdkManager.ReportListener reportListener;
    private boolean dataCollectAllowed;
    /**
     * True while a registration is pending, so repeated setter calls do not register twice.
     */
    private boolean listening;

    private ReportManager(Context context) {
        // Keeps the application context, so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static ReportManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager(context);
                }
            }
        }
        return instance;
    }

    public synchronized void setReportListener(SdkManager.ReportListener listener) {
        reportListener = listener;
        sample();
    }

    public synchronized void setDataCollectAllowed(boolean allowed) {
        dataCollectAllowed = allowed;
        sample();
    }

    private void sample() {
        // tlyEnabled is only read here, so turning it on does not sample until the next setter
        // call.
        if (!tlyEnabled || !dataCollectAllowed || reportListener == null || listening) {
            return;
        }
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor gyroscope = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroscope != null) {
            // A failed registration leaves listening false, so the next setter call can try again.
            // With no gyroscope, nothing is registered and no report arrives.
            listening = manager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SdkManager.ReportListener listener;
        // Unregistering at the first event means each registration yields one reading. The
        // listener is read under the lock and called outside it.
        synchronized (this) {
            ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
            listening = false;
            listener = reportListener;
        }
        if (listener != null) {
            HashMap<String, String> data = new HashMap<>();
            data.put("sensor", "gyroscope");
            // values[0] to values[2] are the rotation rates around the x, y and z axes in rad/s.
            data.put("x", String.valueOf(event.values[0]));
            data.put("y", String.valueOf(event.values[1]));
            data.put("z", String.valueOf(event.values[2]));
            data.put("timestamp", String.valueOf(System.currentTimeMillis()));
            listener.onResult(data);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
