/*
 * Checks one runtime permission. When it is missing, shows the explanation as a toast and requests
 * it.
 */
package app.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galveren.basic_lib.utils.ToastUtils;

/**
 * 运行时权限
 */
public final class PermissionUtils {

    private static final int REQUEST_CODE = 2;

    private PermissionUtils() {
    }

    /**
     * 已授权返回 true;否则提示用途 explanation 并申请该权限,返回 false
     */
    public static boolean checkPermission(Activity activity, String permission, String explanation) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ToastUtils.show(explanation);
        // The grant is asynchronous. The caller sees the outcome only in
        // onRequestPermissionsResult with request code 2, which differs from
        // PermissionHelper.REQUEST_LOCATION.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        return false;
    }
}
