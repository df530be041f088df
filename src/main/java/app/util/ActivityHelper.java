/*
 * Deprecated wrapper that passes the activity unchanged to one PermissionDialogs dialog per call.
 */
package app.util;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.quarinex.common.utils.PermissionDialogs;

/**
 * @Description 权限工具类
 */
@Deprecated
public class ActivityHelper {

    /**
     * 权限被拒时的回调
     */
    public static void init(FragmentActivity mActivity) {
        // Shows the permission-denied dialog; nothing is initialised here, whatever the method
        // name suggests.
        PermissionDialogs.showPermissionDeniedDialog(mActivity);
    }

    /**
     * 权限中含拒绝选项时的回调
     */

    public static void clear(FragmentActivity mActivity) {
        // Opens the location settings dialog; nothing is cleared, whatever the name suggests.
        PermissionDialogs.showLocationSettingsDialog(mActivity);
    }

    public static void requestWithCallback(FragmentActivity mActivity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        PermissionDialogs.showPermissionRationaleDialog(mActivity, shouldRequest);
    }

}
