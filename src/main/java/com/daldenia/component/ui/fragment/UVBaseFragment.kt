/*
 * A deprecated abstract fragment base that ties an MVP presenter, ButterKnife binding, event bus
 * registration and the signed-in account's uid to the KidBaseFragment lifecycle. initData reads
 * the uid, creates the presenter and attaches this fragment to it, takes the host context as
 * refresh callback when it fits, and registers on the event bus. onDestroyView detaches the
 * presenter and empties the view cache, and onDestroy then unregisters and unbinds. View lookups
 * by id are memoized until the view is destroyed.
 */
package com.daldenia.component.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.Unbinder
import com.quarinex.basic.base.mvp.ExBasePresenter
import com.quarinex.basic.base.mvp.ExBaseView
import com.quarinex.component.base.KidBaseFragment
import com.daldenia.component.ui.ViewPagerFragmentRefreshCallback
import com.daldenia.component.ui.activity.UVBaseActivity
import com.quarinex.component.eventbus.EventBusHelper
import com.quarinex.component.internal.KWInternal
import com.quarinex.component.util.StatusBarUtil

@Deprecated(message = "BSBaseFragment")
abstract class UVBaseFragment<V : ExBaseView,P : ExBasePresenter<V>> : KidBaseFragment() {

    lateinit var unBinder: Unbinder
    var presenter: P? = null
    var uid:String? = null
    var parentRefreshCallback: ViewPagerFragmentRefreshCallback? = null

    // viewCache 逻辑
     private var viewCache: HashMap<Int, View?>? = null

    var firstLoad = true

    private fun initPresenter() {
        presenter = createPresenter()
        // The cast to V is unchecked at runtime because of type erasure, so a subclass is expected
        // to implement V itself.
        presenter?.attachView(this as V)
    }

    abstract fun createPresenter(): P

    fun findViewOrNull(id: Int): View? {
        return this.view?.findViewById(id)
    }

    fun identity(): Int {
        return hashCode()
    }


    /**
     * 让当前页面的子页面 处理 keydown事件
     */
    fun dispatchKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Walks child fragments depth-first and returns true as soon as one child of this base
        // type reports the key handled; other children are skipped.
        val fragments = childFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            for (fragment in fragments) {
                if (fragment is UVBaseFragment<*,*>) {
                    if (fragment.dispatchKeyDown(keyCode, event)) return true
                }
            }
        }
        return false
    }

    fun runOnUiThread(action: Runnable) {
        activity?.runOnUiThread(action)
    }

    fun runOnUiThreadDelay(action: Runnable, delay: Long) {
        // Posting on the decor view means nothing is scheduled once the fragment has no activity
        // or window; the delay is in milliseconds.
        activity?.window?.decorView?.postDelayed(action, delay)
    }


    override fun bind(target: Any, source: View) {
        // unBinder is lateinit, so onDestroy's unbind throws if this bind never ran.
        unBinder = ButterKnife.bind(this, source)
    }

    override fun bindData(savedInstanceState: Bundle?) {
        // uid 可能仍为空，这里从当前账号再读取一次
        if(TextUtils.isEmpty(uid)){
            uid = KWInternal.getInstance()?.authAccount?.uid
        }
    }


    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        // bindData reads the uid again if it is still empty here.
        uid = KWInternal.getInstance()?.authAccount?.uid
        initPresenter()
        val ctx = mContext
        // The refresh callback stays null unless the host context implements the interface.
        if (ctx is ViewPagerFragmentRefreshCallback) {
            parentRefreshCallback = ctx
        }
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        firstLoad = false
        EventBusHelper.unregister(this)
        unBinder.unbind()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The root view is removed from its parent before the super call, so it is not left inside
        // a container.
        view?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
        super.onDestroyView()
        presenter?.detachView()
        clearViewCache()
    }

    override fun provideCache(): Map<String, Any> {
        return super.provideCache()
    }

    override fun provideContext(): Context {
        return mContext
    }

    open fun reLogin() {
        reLogin(provideId(), UVBaseActivity.reLoginCode)
    }

    override fun setTranslucentStatusBar() {
        StatusBarUtil.setColor(activity, Color.parseColor("#ffffff"))
    }

    override fun startActivity(intent: Intent) {
        // This flag stops onUserLeaveHint from being called on the current activity when it is
        // left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
        super.startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
        super.startActivityForResult(intent, requestCode)
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    open fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A missing entry, or a stored null, triggers findViewById again; with no root view, null
        // is returned and nothing is cached.
        var view = viewCache!![resId]
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }

}
