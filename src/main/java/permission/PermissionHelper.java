package permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import common.ActivityStack;

/**
 * Asks again for permissions the user refused, on the activity in front. When the system will no
 * longer ask (neverAsk), the app's settings page is opened instead so the user can grant them
 * there.
 */
public final class PermissionHelper {

    /** AppBaseActivity.PHONESTATUS_PERMISSION_REQUEST_CODE. */
    private static final int PHONE_STATE_REQUEST_CODE = 4113;
    /** HomeActivity.BASIC_PERMISSION_REQUEST_CODE. */
    private static final int BASIC_REQUEST_CODE = 110;

    private PermissionHelper() {
    }

    /**
     * Requests the phone-state permissions again (their results come back with code 4113), or
     * opens the settings page when neverAsk.
     */
    public static void requestPermission(boolean neverAsk, String[] permissions) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        if (neverAsk) {
            openAppSettings(activity);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, PHONE_STATE_REQUEST_CODE);
        }
    }

    /**
     * Explains that the app needs the basic permissions and, on confirm, requests them again (code
     * 110) or opens the settings page when neverAsk. An empty list shows nothing.
     */
    public static void showPermissionDialog(boolean neverAsk, String[] permissions) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null || permissions.length == 0) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(neverAsk ? "应用需要的权限已被拒绝，请在设置中开启" : "应用需要以下权限才能正常使用，请允许")
                .setNegativeButton("取消", null)
                .setPositiveButton(neverAsk ? "去设置" : "允许", (dialog, which) -> {
                    if (neverAsk) {
                        openAppSettings(activity);
                    } else {
                        ActivityCompat.requestPermissions(activity, permissions, BASIC_REQUEST_CODE);
                    }
                })
                .show();
    }

    private static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
