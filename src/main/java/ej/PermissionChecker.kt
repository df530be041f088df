package ej

import android.Manifest
import android.app.Activity
import com.blankj.utilcode.util.PermissionUtils
import com.quarinex.common.base.BSBaseView
import com.quarinex.component.util.PermissionHelper

/** Asks for the storage permission that saving a poster's pictures needs, for the screen of the view. */
object PermissionChecker {

    fun check(callback: PermissionUtils.SimpleCallback, view: BSBaseView) {
        val activity = view.provideContext() as? Activity ?: return
        PermissionHelper.with(activity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(object : PermissionHelper.Callback {
                override fun onGranted() = callback.onGranted()

                override fun onDenied() = callback.onDenied()

                override fun onDeniedForever() = callback.onDenied()
            })
    }
}
