package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import annotation.DeniedPermission;
import annotation.GrantedPermission;
import annotation.NeverAskPermission;

import common.Logger;

/**
 * Routes a permission result to the target's public methods (inherited ones included) annotated
 * with the request code: @GrantedPermission when every permission was granted, otherwise
 * @NeverAskPermission when the system will no longer ask for a refused one (the target must be an
 * Activity to tell), else @DeniedPermission.
 */
public final class PermissionResultDispatcher {

    private PermissionResultDispatcher() {
    }

    public static void dispatchResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        boolean neverAsk = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                if (target instanceof Activity && i < permissions.length
                        && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) target, permissions[i])) {
                    neverAsk = true;
                }
            }
        }
        Class<? extends Annotation> kind = granted ? GrantedPermission.class
                : neverAsk ? NeverAskPermission.class : DeniedPermission.class;
        for (Method method : target.getClass().getMethods()) {
            Annotation annotation = method.getAnnotation(kind);
            if (annotation != null && codeOf(annotation) == requestCode) {
                try {
                    method.invoke(target);
                } catch (Exception e) {
                    Logger.logError("PermissionResultDispatcher", e);
                }
            }
        }
    }

    private static int codeOf(Annotation annotation) {
        if (annotation instanceof GrantedPermission) {
            return ((GrantedPermission) annotation).value();
        }
        if (annotation instanceof NeverAskPermission) {
            return ((NeverAskPermission) annotation).value();
        }
        return ((DeniedPermission) annotation).value();
    }
}
