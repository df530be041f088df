package com.daldenia.component.location

import androidx.fragment.app.FragmentActivity
import app.util.ActivityHelper
import com.blankj.utilcode.util.PermissionUtils

/**
 * Asks for the location permission before locating. granted runs once it is held; denied runs
 * when the user refuses; cancel runs when the user turns down the explanation shown before the
 * system dialog.
 */
object LocationPermissionHelper {

    @JvmStatic
    fun requestLocationPermission(activity: FragmentActivity,
                                  granted: () -> Unit,
                                  denied: () -> Unit,
                                  cancel: () -> Unit) {
        PermissionUtils.permission("LOCATION")
            .rationale { utilsActivity, shouldRequest ->
                ActivityHelper.requestWithCallback(utilsActivity) { again ->
                    shouldRequest.again(again)
                    if (!again) {
                        cancel()
                    }
                }
            }
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    granted()
                }

                override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                    denied()
                }
            })
            .request()
    }
}
