/*
 * Hosts a business fragment inside a share panel and routes the channel keys it emits to channel
 * implementations. onCreate builds channelMap from the inherited channel list. initViews places
 * shareParamBox.fragmentSelf into the container once the lifecycle is started and hands it the
 * serialized share entity, and onActivityCreated then subscribes to the keys that fragment emits.
 * fetchShareKey lets shareParamBox.fragmentExtra supply the share key from entity fields, falls
 * back to the inherited fetch, and caches the result in shareKey, which each channel share call
 * reads later.
 */
package com.quarinex.kwmoduleshare.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.google.gson.GsonBuilder
import com.quarinex.kwmoduleshare.R
import com.quarinex.kwmoduleshare.impl.ShareEarnShareChannel as ExtraShareChannel
import app.share.PosterShareChannel
import com.quarinex.kwmoduleshare.impl.QqShareChannel
import com.quarinex.kwmoduleshare.impl.SaveImageChannel
import com.quarinex.kwmoduleshare.impl.SaveVideoChannel
import com.quarinex.kwmoduleshare.impl.WechatShareChannel
import app.share.BbsShareChannel
import app.share.CopyLinkChannel
import app.share.ImShareChannel
import app.share.InvitationShareChannel
import app.share.LongImageShareChannel
import app.share.WechatCircleShareChannel
import app.share2.ShareConfig
import app.sharechannel.ShareChannel
import app.share3.ShareBuilder as IKwShare
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class KwShareStubFragment : KwShareFragment() {

    /**
     * key 是分享渠道 value是 具体渠道业务实现
     */
    private val channelMap: MutableMap<String, ShareChannel> by lazy { mutableMapOf() }

    @SuppressLint("CheckResult")
    private fun bindFragment(fragment: Fragment?, container: Int) {
        // When either the fragment or the share entity is null, nothing is placed in the
        // container.
        if (fragment != null && shareEntity != null) {
            // A fragment already under this tag, such as one the child FragmentManager restored
            // after recreation, is kept and is not replaced or sent the data again.
            if (childFragmentManager.findFragmentByTag(TAG_FRAGMENT_REAL) != null) {
                return
            }
            // It is keyed by CoroutineExceptionHandler's key, so the coroutine context uses it as
            // its handler. If anything in the block throws, it commits the same replace, so the
            // fragment is still shown.
            val exceptionHandler = ExceptionHandler(
                CoroutineExceptionHandler,
                this,
                container,
                fragment
            )
            lifecycleScope.launch(exceptionHandler) {
                // Suspends until the lifecycle reaches STARTED before the child FragmentManager is
                // touched.
                whenStarted {
                    childFragmentManager.beginTransaction().replace(
                        container,
                        fragment,
                        TAG_FRAGMENT_REAL
                    ).commitAllowingStateLoss()
                    (fragment as? IKwShare.ShareDataHandler)?.let {
                        // Gson serialization runs off the main thread and writes only fields
                        // annotated with @Expose. The JSON string is parsed into a JSONObject and
                        // handed over with the entity's extras. A failure here reaches the
                        // exception handler, which commits the replace a second time.
                        withContext(Dispatchers.Default) {
                            val entity = GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                                .create().toJson(shareEntity)
                            it.handleShareData(JSONObject(entity), shareEntity.extras)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs in onCreate, so the map is filled before subscribeChannels looks keys up. The when
     * takes the first matching type, so a channel matching several types is stored under the
     * earliest key. A later channel of the same type overwrites an earlier one, and channels that
     * match no branch can never be reached from the subject.
     */
    private fun collectChannels() {
        channels?.forEach {
            when (it) {
                is BbsShareChannel -> channelMap["1"] = it
                is CopyLinkChannel -> channelMap["8"] = it
                is ImShareChannel -> channelMap["12"] = it
                is LongImageShareChannel -> channelMap["10"] = it
                is PosterShareChannel -> channelMap["2"] = it
                is QqShareChannel -> channelMap["3"] = it
                is WechatCircleShareChannel -> channelMap["6"] = it
                is WechatShareChannel -> channelMap["5"] = it
                is SaveImageChannel -> channelMap["9"] = it
                is ExtraShareChannel -> channelMap["7"] = it
                is InvitationShareChannel -> channelMap["11"] = it
                is SaveVideoChannel -> channelMap["13"] = it
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun subscribeChannels() {
        // Only a fragmentSelf that implements ShareSubjectHandler can drive channels; otherwise no
        // subscription is made.
        if (shareParamBox.fragmentSelf !is IKwShare.ShareSubjectHandler) return
        // A BehaviorSubject replays its latest value to a new subscriber. A key the handler emits
        // inside subscribeResult, before the chain below subscribes, is therefore still delivered,
        // but only the most recent one.
        val subject: BehaviorSubject<String> = BehaviorSubject.create<String>()
        (shareParamBox.fragmentSelf as IKwShare.ShareSubjectHandler).subscribeResult(subject)
        // Keys missing from channelMap are dropped, and each known key runs its channel's share on
        // the main thread. The empty error callback ends the stream without throwing.
        subject.filter { channelMap.containsKey(it) }
            .map { channelMap[it] }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // shareKey is read when a key arrives, so it holds the value from
                    // fetchShareKey's last emission, or its earlier value if nothing has been
                    // emitted yet.
                    it?.share(this, shareParamBox, shareKey, this)
                },
                { }
            )
    }

    override fun initViews(view: View) {
        bindFragment(shareParamBox.fragmentSelf, R.id.share_fl_container)
    }

    override fun fetchShareKey(): Observable<String> {
        val extra = shareParamBox.fragmentExtra
        var fetch: Observable<String>? = null
        // Only an extra that implements at least one handler interface may supply the key. Entity
        // fields that are null or empty are left out of the params map.
        if (extra is IKwShare.ShareSubjectHandler || extra is IKwShare.ShareDataHandler) {
            // 判断扩展业务者是不是要处理这些数据
            val params = HashMap<String, String>(1 shl 4)
            if (!TextUtils.isEmpty(shareEntity.title)) {
                params["share_key_title"] = shareEntity.title
            }
            if (!TextUtils.isEmpty(shareEntity.link)) {
                params["share_key_link"] = shareEntity.link
            }
            if (!TextUtils.isEmpty(shareEntity.linkId)) {
                params["share_key_link_id"] = shareEntity.linkId
            }
            if (!TextUtils.isEmpty(shareEntity.linkType)) {
                params["share_key_link_type"] = shareEntity.linkType
            }
            if (!TextUtils.isEmpty(shareEntity.secondType)) {
                params["share_key_second_type"] = shareEntity.secondType
            }
            if (extra is IKwShare.ShareSubjectHandler) {
                fetch = extra.fetchSubjectData(params)
            }
            // This check comes after the subject branch, so an extra that implements both
            // interfaces uses fetchShareData.
            if (extra is IKwShare.ShareDataHandler) {
                fetch = extra.fetchShareData(params)
            }
        }
        // If the extra's observable errors, the inherited fetch replaces it, and when there is no
        // extra observable the inherited fetch is used directly.
        val onErrorResumeNext =
            fetch?.onErrorResumeNext(Function<Throwable, ObservableSource<out String>> { super@KwShareStubFragment.fetchShareKey() })
                ?: super.fetchShareKey()
        // Each emitted key is stored in shareKey before it is passed on unchanged.
        return onErrorResumeNext.map {
            shareKey = it
            it
        }
    }

    class ExceptionHandler(
        key: CoroutineContext.Key<*>,
        private val fragment: KwShareStubFragment,
        private val containerId: Int,
        private val fragmentToBind: Fragment
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * The exception and context are ignored; the handler only repeats the child fragment
         * replacement under TAG_FRAGMENT_REAL.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            fragment.childFragmentManager.beginTransaction()
                .replace(containerId, fragmentToBind, TAG_FRAGMENT_REAL)
                .commitAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Subscribing here comes after onCreate has filled channelMap.
        subscribeChannels()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collectChannels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.share_fragment_stub, container, true)
        // Take at least the full screen width
        val metrics = resources.displayMetrics
        view.minimumWidth = metrics.widthPixels
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val TAG_FRAGMENT_REAL = "tag_fragment_real"

        /**
         * The param box is set before the fragment is attached, so onCreate, initViews and
         * fetchShareKey can read it.
         */
        fun newInstance(paramBox: ShareConfig): KwShareStubFragment {
            val result = KwShareStubFragment()
            result.setShareParamBox(paramBox)
            return result
        }
    }
}
