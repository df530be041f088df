package com.daldenia.app.pda.shift.ui.activity

import android.app.Activity
import android.view.View
import androidx.annotation.DrawableRes
import com.quarinex.component.view.titlebar.BaseAction
import com.quarinex.router.Router

/**
 * The gear of the move bill's title bar: opens the move settings (pdashiftsetting).
 */
class BillSettingAction(@DrawableRes drawable: Int, private val activity: Activity) : BaseAction(drawable) {

    override fun onClick(view: View) {
        Router.getInstance().build("pdashiftsetting").navigation(activity)
    }
}
