// Stand-in for the Meiqia customer-service SDK (not served): com.meiqia.meiqiasdk.activity.MQConversationActivity.
// Needs <activity android:name="com.meiqia.meiqiasdk.activity.MQConversationActivity"/> in the manifest.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.meiqia.meiqiasdk.callback.MQActivityLifecycleCallback;
import com.meiqia.meiqiasdk.util.MQConfig;

/**
 * The chat screen: a plain view with a title, no chat service behind it. Reports its lifecycle to the
 * callback set with {@link MQConfig#setActivityLifecycleCallback}.
 */
public class MQConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The customized id and client info that MQIntentBuilder puts in the intent are never read
        // in this stub, while the real chat screen uses them to identify the customer.
        TextView title = new TextView(this);
        title.setText("在线客服");
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setPadding(0, 48, 0, 48);
        setContentView(title);
        MQActivityLifecycleCallback callback = MQConfig.getActivityLifecycleCallback();
        if (callback != null) {
            callback.onActivityCreated(this, savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        MQActivityLifecycleCallback callback = MQConfig.getActivityLifecycleCallback();
        if (callback != null) {
            callback.onActivityStarted(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MQActivityLifecycleCallback callback = MQConfig.getActivityLifecycleCallback();
        if (callback != null) {
            callback.onActivityResumed(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MQActivityLifecycleCallback callback = MQConfig.getActivityLifecycleCallback();
        if (callback != null) {
            callback.onActivityPaused(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        MQActivityLifecycleCallback callback = MQConfig.getActivityLifecycleCallback();
        if (callback != null) {
            callback.onActivityStopped(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MQActivityLifecycleCallback callback = MQConfig.getActivityLifecycleCallback();
        if (callback != null) {
            callback.onActivitySaveInstanceState(this, outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MQActivityLifecycleCallback callback = MQConfig.getActivityLifecycleCallback();
        if (callback != null) {
            callback.onActivityDestroyed(this);
        }
    }
}
