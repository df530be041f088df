/*
 * Shows one video post. initData reads the topic id and optional person info from the launching
 * intent, bindData asks the presenter for the detail, and the result arrives through
 * setVideoDetail. That callback sets currentDetail, which every button handler, the upvote and
 * share counters and the goods provider read afterwards, so taps made before a detail arrives do
 * nothing. The player follows the activity lifecycle in onPause, onResume and onDestroy. Sharing
 * first fetches a share key on the io scheduler, then serializes a map of poster fields to JSON
 * and routes it to the poster editor screen.
 */
package com.daldenia.app.officialaccounts.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import com.alibaba.fastjson.JSON
import com.quarinex.common.base.BSBaseActivity
import com.quarinex.common.function.BSInternal
import com.quarinex.common.net.host.HostUrls
import com.quarinex.common.share.sharekey.ShareKeyRequest
import com.quarinex.common.utils.TitleBarUtils
import com.quarinex.common.utils.gone
import com.quarinex.common.utils.loadImage
import com.quarinex.common.utils.onPreDraw
import com.quarinex.common.utils.setTextOrDefault
import com.quarinex.common.utils.setTextValue
import com.quarinex.common.utils.setViewHeight
import com.quarinex.common.utils.singleClick
import com.quarinex.common.utils.visible
import com.quarinex.common.utils.KeyboardUtils2
import com.quarinex.component.util.statusbar.StatusBarHelper
import com.quarinex.component.view.squareview.SquareImageView
import com.quarinex.component.view.titlebar.TitleBarLayout
import com.quarinex.router.Router
import com.quarinex.universalmedia.video.ui.KWVideoPlayerView
import com.daldenia.app.officialaccounts.model.LKVideoDetail
import com.daldenia.app.officialaccounts.model.PersonInfo
import com.daldenia.app.officialaccounts.ui.dialog.LKOfficialAccountCommentDialog
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountVideoDetailContract
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountVideoDetailPresenter
import com.daldenia.component.officialaccounts.R
import com.daldenia.component.productpool.model.TopicProductInfo
import com.daldenia.component.productpool.ui.dialog.ProductPoolCurrentChooseGoodsDialog
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import config.AppConfig
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import price.PriceUtils
import router.Route
import track.TrackBuilder

/**
 * 视频详情页
 */
@Route(path = "lkofficalaccountvideodetail")
class LKOfficialAccountVideoDetailActivity : BSBaseActivity<LKOfficialAccountVideoDetailContract.View, LKOfficialAccountVideoDetailPresenter>(), LKOfficialAccountVideoDetailContract.View, ProductPoolCurrentChooseGoodsDialog.ChooseGoodsProvider {

    /**
     * Intent extra keys read in initData: the topic id is read as a String and the person info as
     * a Serializable PersonInfo.
     */
    companion object {
        val TOPIC_ID = "topic_id"
        val PERSON_INFO = "person_info"
    }

    /**
     * Set only by showVideoDetail and then changed in place by setZanStatus and onShareSuccess, so
     * the counters shown stay in step with the object later passed to the comment dialog and the
     * poster.
     */
    private var currentDetail: LKVideoDetail? = null
    private var adapter: InnerLoopAdapter? = null
    /**
     * lateinit because it is assigned in initView; showProducts, onPause and onResume all use it.
     */
    private lateinit var viewPager: BannerViewPager<TopicProductInfo, InnerViewHolder>
    private var topicId: String? = null

    private var personInfo: PersonInfo? = null

    /**
     * Kept so that a repeated share tap can dispose the pending key request before starting
     * another, and so that onDestroy can drop it.
     */
    private var shareKeyDisposable: Disposable? = null

    override fun createPresenter(): LKOfficialAccountVideoDetailPresenter? {
        return LKOfficialAccountVideoDetailPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.officialaccount_video_detail_layout
    }

    override fun loadVideoDetail() {
        // A missing topic id is sent as an empty string rather than skipping the request.
        presenter.loadVideoDetail(topicId?:"")
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        topicId = intent.getStringExtra(TOPIC_ID)

        //个人信息
        val obj = intent.getSerializableExtra(PERSON_INFO)
        // Person info is optional. A missing extra, or one of another type, leaves personInfo
        // null, and the poster then gets an empty description.
        if (obj != null && obj is PersonInfo) {
            personInfo = obj
        }
    }

    override fun initView(view: View?) {
        super.initView(view)

        val titleBar = findViewById<TitleBarLayout>(R.id.title_bar)
        StatusBarHelper.setStatusBarColor(this, titleBar, R.color.transparent, true)
        TitleBarUtils.initTitleBar(titleBar, this, "童趣视频", null, true)

        viewPager = findViewById(R.id.roll_pager_view)
        //根据评论按钮位置设置遮罩
        findViewById<ImageView>(R.id.iv_comment).onPreDraw {
            val videoView = findViewById<KWVideoPlayerView>(R.id.kw_video_player_view)

            videoView.progressBar.progressbarLayout.background = null

            val location = IntArray(2)
            it.getLocationOnScreen(location)

            val distance = location[1]
            // location[1] is the icon's top in screen coordinates. For example, a 2340-pixel
            // screen with the icon top at 1800 gives a 540-pixel mask.
            val screenHeight = KeyboardUtils2.getScreenHeight()

            //遮罩高度为评论按钮顶部到屏幕底部的距离
            videoView.progressBar.makView.setViewHeight(screenHeight - distance)
                    .visible().setBackgroundResource(R.drawable.officialaccout_video_detail_mask_bg)

            return@onPreDraw true
        }

        bindActionButtons()
        setupBannerView()
    }

    private fun bindActionButtons() {
        findViewById<ImageView>(R.id.iv_comment).singleClick {
            currentDetail?.apply {

                // A missing account id or tenant id falls back to 0, and a missing source falls
                // back to object type 22.
                LKOfficialAccountCommentDialog.CommentDialogBuilder()
                        .setMpAccountId(account_id ?: 0L)
                        .setTenantId(mp_tenant_id?.toInt() ?: 0)
                        .setObjectType(source?.toInt() ?: 22)
                        .setObjectId(this.source_id?.toString())
                        .setAvatar(this.avatar)
                        .setName(this.name)
                        .build()
                        .show(supportFragmentManager, null)

            }
        }

        findViewById<TextView>(R.id.tv_zan_num).singleClick {
            // The presenter handles the toggle. setZanStatus is the view callback that applies an
            // upvote status to the local count.
            currentDetail?.let { presenter.toggleUpvote(it) }
        }

        findViewById<ImageView>(R.id.iv_store).singleClick {
            currentDetail?.apply {
                val products = this.content?.products
                // The goods dialog opens only when the post has products. The activity serves that
                // same list through getCurrentChooseGoodsList instead of passing it to the
                // builder.
                if (products != null && products.isNotEmpty()) {
                    ProductPoolCurrentChooseGoodsDialog.Builder()
                            .setShowDelete(false)
                            .build()
                            .show(supportFragmentManager, null)
                }
            }
        }

        // The share button gets a click handler only in this app variant. In other variants,
        // updateShareCount turns the icon into a read counter with no handler.
        if (AppConfig.isThbApp()) {
            findViewById<ImageView>(R.id.iv_share).singleClick {
                currentDetail?.run {
                    // Each tap calls addToFavorites and then starts a fresh share-key request.
                    presenter.addToFavorites(this)
                    fetchShareKey()
                }
            }

        }

    }

    private fun setupBannerView() {
        adapter = InnerLoopAdapter()
        viewPager.F(adapter)
                .G(true)
                .j0(true)
                .U(8)
                .j()

    }

    override fun bindData(savedInstanceState: Bundle?) {
        super.bindData(savedInstanceState)
        // The detail request is issued here; loadData is left empty.
        loadVideoDetail()
    }

    private fun fetchShareKey() {
        // Disposing any request still in flight means only the latest tap goes on to open the
        // poster.
        shareKeyDisposable?.dispose()
        // The response's content.result becomes the key, and a null result is mapped to an empty
        // string. The request is subscribed on the io scheduler.
        shareKeyDisposable = ShareKeyRequest().getShareKey("0001", mapOf("pagelevelid" to "150428"))
                .map { it.content }
                .map { it.result ?: "" }
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer { key ->
                    //生成海报
                    // An empty share key, like a failed request, opens the poster without a key.
                    openPosterEditor(currentDetail!!, key)
                }, Consumer { t ->
                    openPosterEditor(currentDetail!!)
                })
    }

    /**
     * shareKey defaults to empty and is spliced into both the mini-program path and the share-code
     * URL. An empty key therefore leaves bsharekey= with no value.
     */
    private fun openPosterEditor(detail: LKVideoDetail, shareKey: String = "") {
        val entity = BSInternal.getInstance().lsLoginInfoModel
        val platformNum = entity.platformNum
        val deptCode = BSInternal.getInstance().lsLoginInfoModel.deptCode

        // This local topicId comes from the loaded detail's source_id and shadows the
        // intent-derived field. A missing source_id gives an empty topicid parameter and an empty
        // artID.
        val topicId = detail.source_id?.toString() ?: ""

        //海报
        val shareIntent = HashMap<String, Any?>().apply {
            put("cmsUrl", HostUrls.ServerHostUrls.appHostUrl + "cms/publish/999/lth.json")
            put("posterId", "200")
            put("isQRCode", "0")
            put("userName", "YOUR_MINI_PROGRAM_ID")
            put("mpType", "0")
            val content = detail.content
            // Uses the first cover image's URL, or an empty string when there is none.
            put("imageURL", detail.content?.cover_img?.firstOrNull()?.url ?: "")

            // The fallback reads the imageURL entry put just above, so these two puts must keep
            // their order. Because imageURL is always stored as a non-null string, the final empty
            // default is reached only if that entry changes.
            put("mpThemeURL", detail.content?.share_img_url ?: get("imageURL") ?: "")

            put("path", "/pages/index/index?cmd=lthVideoList&_platform_num=$platformNum&topicid=$topicId&bsharekey=$shareKey")
            put("shareCodeURL", "https://miniprogram.example/minapi/open/v3/getwxacode?scene=0&bus_type=2&code_type=2&cmd=lthVideoList&_platform_num=$platformNum&topicid=$topicId&entityid=$deptCode&bsharekey=$shareKey")

            put("avatar", detail.avatar ?: "")
            put("name", detail.name ?: "")
            put("desc", personInfo?.desc ?: "")
            // Title and subtitle are added only when the detail has content; otherwise the keys
            // are absent rather than empty.
            content?.run {
                put("title", content.title ?: "")
                put("subTitle", content.profile ?: "")
            }
            //track
            put("track", TrackBuilder().setPageId("150428").setClickId("800403").setExposeId("800404")
                    .addParam("artID", topicId).build())

        }

        // The whole map, including the built track object, is serialized with fastjson and passed
        // to the poster route as the shareInfo string extra.
        val josn = JSON.toJSONString(shareIntent)

        val bundle = Bundle()
        bundle.putString("shareInfo", josn)
        Router.getInstance().build("posteredith5").with(bundle).navigation(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops a late key response from reaching openPosterEditor after the screen
        // is destroyed.
        shareKeyDisposable?.dispose()
        shareKeyDisposable = null
        findViewById<KWVideoPlayerView>(R.id.kw_video_player_view).destoryPlay()
    }

    override fun onPause() {
        super.onPause()
        findViewById<KWVideoPlayerView>(R.id.kw_video_player_view).pausePlay()
        viewPager.m0()
    }

    override fun onResume() {
        super.onResume()
        findViewById<KWVideoPlayerView>(R.id.kw_video_player_view).resumePlay()
        viewPager.l0()
    }

    override fun loadData() {
    }

    override fun setVideoDetail(detail: LKVideoDetail?) {
        // A null detail is ignored, leaving whatever was shown before on screen.
        detail?.run {
            showVideoDetail(this)
            //商品
            showProducts(content?.products)
        }
    }

    /**
     * 展示视频详情
     */
    private fun showVideoDetail(detail: LKVideoDetail?) {
        // Stored before any view update so that click handlers and the counter callbacks read this
        // detail.
        currentDetail = detail

        val videoView = findViewById<KWVideoPlayerView>(R.id.kw_video_player_view)
        // Only the first video URL and the first cover image are used. Either may be null and is
        // passed to the player as is.
        val videoUrl = detail?.content?.extend?.video_url?.firstOrNull()?.url
        val coverUrl = detail?.content?.cover_img?.firstOrNull()?.url

        videoView.setUriAndCoverImageUrl(videoUrl, coverUrl)
        videoView.startPlay()


        //商品数
        val productNumView = findViewById<TextView>(R.id.tv_product_num)
        var productNum: String? = null
        val products = detail?.content?.products
        // For example, three products show "3". A null or empty list leaves productNum null, so
        // the label shows "0".
        if (products != null && products.isNotEmpty()) {
            productNum = products.size.toString()
        }

        productNumView.setTextOrDefault(productNum, "0")
        // The count label and the cart button are only ever hidden here, never made visible again.
        // Once a detail without products hides them, a later detail with products does not bring
        // them back.
        if (productNumView.visibility != View.INVISIBLE) {
            if (products == null || products.isEmpty()) {
                productNumView.visibility = View.INVISIBLE
            }
        }

        //购物车按钮
        val cartBtn = findViewById<ImageView>(R.id.iv_store)
        if (cartBtn.visibility != View.INVISIBLE) {
            if (products.isNullOrEmpty()) {
                cartBtn.visibility = View.INVISIBLE
            }
        }

        //分享数
        updateShareCount(detail)

        //评论数
        findViewById<TextView>(R.id.tv_comment_num)
                .setTextOrDefault(detail?.comment_count?.toString(), "0")

        //头像
        findViewById<SquareImageView>(R.id.iv_head)
                .loadImage(detail?.avatar,
                        R.drawable.officialaccount_icon_user_avatar)

        //简介
        findViewById<TextView>(R.id.tv_content)
                .setTextValue(detail?.content?.profile)

        //标题
        findViewById<TextView>(R.id.tv_video_title)
                .setTextValue(detail?.content?.title)

        // Written through the same helper that setZanStatus uses, so both paths format the count
        // alike.
        updateZanCount(detail)

    }

    private fun showProducts(list: List<TopicProductInfo>?) {
        // A null or empty list hides the carousel but leaves goodsList untouched. A non-empty list
        // replaces the goodsList contents before they go to the carousel.
        if (list != null && list.isNotEmpty()) {
            goodsList.clear()
            goodsList.addAll(list)

            viewPager.z(goodsList)

            viewPager.visible()
        } else {
            viewPager.gone()
        }
    }

    private fun updateShareCount(detail: LKVideoDetail?) {
        //显示分享数
        if (AppConfig.isThbApp()) {
            findViewById<TextView>(R.id.tv_share_num)
                    .setTextOrDefault(detail?.share_count?.toString(), "0")
        } else {
            //其它版本为阅读量
            findViewById<ImageView>(R.id.iv_share)
                    .setImageResource(R.drawable.officialaccount_icon_read_count)

            // In other variants the same label shows the read count instead of the share count.
            findViewById<TextView>(R.id.tv_share_num).setTextOrDefault(detail?.read_count?.toString(), "0")
        }
    }

    private fun updateZanCount(detail: LKVideoDetail?) {
        findViewById<TextView>(R.id.tv_zan_num)
                .setTextOrDefault(detail?.upvote_count?.toString(), "0")
    }

    /**
     * Status 1 counts as upvoted and adds one; any other value subtracts one, with a floor of 0.
     * For example, count 4 with status 1 becomes 5, and count 0 with status 0 stays 0.
     */
    override fun setZanStatus(checkStatus: Int) {
        currentDetail?.run {
            this.upvote_status = checkStatus
            this.upvote_count = Math.max(0, if (checkStatus == 1) upvote_count.inc()
            else {
                upvote_count.dec()
            })

            updateZanCount(this)
        }
    }

    override fun onShareSuccess() {
        currentDetail?.run {
            // Only the local share count is increased; the detail is not reloaded.
            this.share_count = share_count.inc()
            updateShareCount(this)
        }
    }

    /**
     * 轮播图相关
     */
    private val goodsList = ArrayList<TopicProductInfo>()

    inner class InnerViewHolder(@NonNull itemView: View) : BaseViewHolder<TopicProductInfo>(itemView) {
        // Binds one product: the image from picurl, the name, and the price formatted by
        // PriceUtils with a ¥ prefix. A missing price is formatted as 0, and each view is skipped
        // if it is not found.
        override fun f(data: TopicProductInfo?, position: Int, pageSize: Int) {

            (g(R.id.iv_product) as ImageView?)?.loadImage(data?.picurl)
            (g(R.id.tv_product_title) as TextView?)?.setTextValue(data?.name)
            (g(R.id.tv_price) as TextView?)?.setTextValue("¥" + PriceUtils.formatPrice(data?.showPrice
                    ?: 0))
        }
    }

    /**
     * Inflates the same product layout for every view type and builds holders whose binding goes
     * through InnerViewHolder.f.
     */
    inner class InnerLoopAdapter : BaseBannerAdapter<TopicProductInfo, InnerViewHolder>() {

        override fun l(viewType: Int): Int {
            return R.layout.lk_official_account_video_detail_product_info
        }

        override fun k(itemView: View?, viewType: Int): InnerViewHolder? {
            return InnerViewHolder(itemView!!)
        }

        override fun n(holder: InnerViewHolder, data: TopicProductInfo?, position: Int, pageSize: Int) {
            holder.f(data, position, pageSize)
        }
    }

    override fun remove(item: Any?) {

    }

    override fun getCurrentChooseGoodsList(): List<Any> {
        // Returns the loaded post's products, or an empty list before any detail arrives or when
        // the post has none.
        return currentDetail?.content?.products ?: emptyList()
    }

}
