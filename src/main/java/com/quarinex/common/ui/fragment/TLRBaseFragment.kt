/*
 * Gives pages a base fragment that implements BSBaseView mostly by forwarding view calls to the
 * hosting activity. Each dialog, login, finish and loading call first checks that the activity is
 * attached and not finishing. It then either casts the host to TLRBaseActivity or checks its type
 * before calling the matching method there. The short one-line overrides near the end route other
 * view method names into these same forwards. Status bar styling depends on mTitleBar being set
 * and on isPureStatusBar, and user state events refresh uid from the current auth account.
 */
package com.quarinex.common.ui.fragment

import android.content.Intent
import android.text.TextUtils
import com.quarinex.common.base.BSBasePresenter
import com.quarinex.common.base.BSBaseView
import com.quarinex.common.dialog.BaseDialogFragment
import com.quarinex.common.dialog.DialogListener
import com.quarinex.common.dialog.IBaseErrorDialogListener
import com.quarinex.common.ui.activity.TLRBaseActivity
import com.quarinex.component.eventbus.LoginEvent
import com.quarinex.component.eventbus.UserStateEvent
import com.quarinex.component.view.titlebar.TitleBarLayout
import com.daldenia.component.R
import com.daldenia.component.ui.activity.UVBaseActivity
import com.daldenia.component.ui.fragment.UVLazyFragment
import com.quarinex.component.internal.KWInternal
import com.quarinex.component.util.StatusBarUtils
import com.quarinex.component.util.statusbar.StatusBarHelper
import toast.ToastUtil

abstract class TLRBaseFragment<V : BSBaseView, P : BSBasePresenter<V>?> : UVLazyFragment<V, P>(),
    BSBaseView {

    /**
     * Starts as null, and setTranslucentStatusBar does nothing until a subclass assigns a title
     * bar here.
     */
    protected var mTitleBar: TitleBarLayout? = null

    /**
     * Subclasses return false to get the gradient title bar background instead of the white one in
     * setTranslucentStatusBar.
     */
    protected open fun isPureStatusBar(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Passing true applies light mode to the host activity's status bar, and false applies dark
     * mode.
     */
    protected fun setStatusBarMode(isLight: Boolean) {
        if (isLight) {
            StatusBarHelper.setLightMode(activity)
        } else {
            StatusBarHelper.setDarkMode(activity)
        }
    }

    override fun setTranslucentStatusBar() {
        // Without a title bar there is nothing to tint, so the method returns early.
        val titleBarLayout = mTitleBar ?: return
        if (isPureStatusBar()) {
            StatusBarUtils.translucentLight(
                activity,
                titleBarLayout,
                R.drawable.titlebar_white_bg,
                true
            )
        } else {
            StatusBarUtils.translucentGradient(
                activity,
                titleBarLayout,
                R.drawable.titlebar_gradient_bg,
                true
            )
        }
    }

    /**
     * The icon argument is ignored, so this toast shows only the message, the same as the
     * one-argument overload.
     */
    override fun showToast(message: String, icon: Int) {
        ToastUtil.show(mContext, message)
    }

    override fun showToast(message: String) {
        ToastUtil.show(mContext, message)
    }

    override fun doLazyBusiness() {

    }

    override fun onVisible() {}

    override fun showErrorDialog(msg: String) {
        // Skips the call when the fragment is detached (activity is null) or the host is
        // finishing. Otherwise the cast throws ClassCastException if the host is not a
        // TLRBaseActivity, and the same pattern repeats in the forwards below.
        activity?.takeIf { !it.isFinishing }?.apply {
            (this as TLRBaseActivity<*, *>).showErrorDialog(msg)
        }
    }

    override fun reLogin() {
        activity?.takeIf { !it.isFinishing }?.apply {
            (this as TLRBaseActivity<*, *>).reLogin()
        }

    }

    override fun showErrorDialog(errorMsg: String?, listener: IBaseErrorDialogListener?) {
        activity?.takeIf { !it.isFinishing }?.apply {
            (this as TLRBaseActivity<*, *>).showErrorDialog(errorMsg, listener)
        }
    }

    override fun showErrorDialog(msg: String?, icon: Int, listener: IBaseErrorDialogListener?) {
        activity?.takeIf { !it.isFinishing }?.apply {
            (this as TLRBaseActivity<*, *>).showErrorDialog(msg, icon, listener)
        }
    }

    override fun showErrorDialog(dialogFragment: BaseDialogFragment?) {
        activity?.takeIf { !it.isFinishing }?.apply {
            (this as TLRBaseActivity<*, *>).showErrorDialog(dialogFragment)
        }
    }

    override fun showErrorDialog(msg: String, icon: Int) {
        activity?.takeIf { !it.isFinishing }?.apply {
            (this as TLRBaseActivity<*, *>).showErrorDialog(msg, icon)
        }
    }

    override fun login() {
        activity?.takeIf { !it.isFinishing }?.apply {
            // Unlike the cast forwards, this uses an `is` check, so a host that is not a
            // BSBaseView silently ignores the call.
            if (this is BSBaseView) {
                this.login()
            }
        }
    }

    override fun finishAllActivity() {
        activity?.takeIf { !it.isFinishing }?.apply {
            (this as TLRBaseActivity<*, *>).finishAllActivity()
        }

    }

    /**
     * Sets the result on the host before starting its back handling, so the result is already in
     * place when the activity closes.
     */
    override fun finishActivityForResult(resultCode: Int, data: Intent) {
        activity?.takeIf { !it.isFinishing }?.apply {
            this.setResult(resultCode, data)
            this.onBackPressed()
        }
    }

    override fun finishActivity() {
        activity?.takeIf { !it.isFinishing }?.apply {
            this.onBackPressed()
        }

    }

    /**
     * Updates uid only for a non-logout event with an account whose uid is non-empty, so a logout
     * leaves the previous uid unchanged.
     */
    fun onEventMainThread(event: UserStateEvent) {
        val account = KWInternal.getInstance().authAccount
        if (!event.logOut() && account != null && !TextUtils.isEmpty(account.uid)) {
            uid = account.uid
        }
    }

    override fun showLoadingProgress(message: String) {
        activity?.takeIf { !it.isFinishing }?.apply {
            // Hosts that are not a UVBaseActivity show no loading indicator, and the call is
            // silently dropped.
            if (this is UVBaseActivity<*, *>) {
                this.showLoadingWithMessage(message)
            }
        }
    }

    override fun hideErrorDialog() {
        activity?.takeIf { !it.isFinishing }?.apply {
            (this as TLRBaseActivity<*, *>).hideErrorDialog()
        }

    }

    // The page calls of ExBaseView and BSBaseView2, handed on to the TLR names above.
    override fun finishPage() = finishActivity()

    override fun finishAllPages() = finishAllActivity()

    override fun setResultAndFinish(resultCode: Int, data: Intent) = finishActivityForResult(resultCode, data)

    override fun showMessage(message: String, icon: Int) = showToast(message, icon)

    override fun showLoadingWithMessage(msg: String) = showLoadingProgress(msg)

    override fun onSessionInvalid() = reLogin()

    override fun showDialogFragment(baseDialogFragment: BaseDialogFragment?) = showErrorDialog(baseDialogFragment)

    override fun dismissDialog() = hideErrorDialog()

    override fun showError(content: String) = showErrorDialog(content)

    override fun showErrorWithIcon(content: String, resId: Int) = showErrorDialog(content, resId)

    /**
     * Goes through the host's mDialogPresenter rather than the activity itself, so nothing is
     * shown when that presenter is null.
     */
    override fun showErrorDialog(content: String?, dialogListener: DialogListener?) {
        activity?.takeIf { !it.isFinishing }?.apply {
            (this as TLRBaseActivity<*, *>).mDialogPresenter?.showErrorDialog(content, dialogListener)
        }
    }

    override fun showErrorWithIconAndListener(content: String?, resId: Int, dialogListener: DialogListener?) {
        activity?.takeIf { !it.isFinishing }?.apply {
            (this as TLRBaseActivity<*, *>).mDialogPresenter?.showErrorWithIconAndListener(content, resId, dialogListener)
        }
    }

    /**
     * Returns false when the fragment is detached or the host is finishing, and otherwise asks the
     * host activity.
     */
    override fun isAutoDismissErrorDialog(): Boolean {
        return activity?.takeIf { !it.isFinishing }?.let {
            (it as TLRBaseActivity<*, *>).isAutoDismissErrorDialog()
        } ?: false
    }

    override fun onEventMainThread(event: LoginEvent) {
        // Ignores login events meant for another id, so only events whose eventid equals
        // provideId() are handled by this fragment.
        if (event.eventid != provideId()) return
        when (event.code) {
            UVBaseActivity.reLoginCode -> {
                // no action is taken for the re-login code
            }
        }
    }
}
