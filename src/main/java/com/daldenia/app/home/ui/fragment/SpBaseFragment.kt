/*
 * Base fragment for screens built from CMS template views, typed by the data-binding class its
 * subclass uses. It reports a fixed page and event id for analytics, adding the tab id and name
 * read from the "tabInfo" JSON argument. It also handles CMS callbacks: it tracks clicks on tab
 * resource items, opens non-null links through the shared router and loads images with a default
 * drawable.
 */
package com.daldenia.app.home.ui.fragment

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.quarinex.basic.base.jetpack.JPBaseFragment
import com.quarinex.component.function.statistic.ReportPoint
import com.quarinex.component.function.statistic.TrackModule
import com.quarinex.component.internal.KWInternal
import com.quarinex.template.model.CmsModel
import com.quarinex.template.view.CmsViewListener
import com.quarinex.template.view.ImageSizeType
import com.daldenia.app.home.R
import com.daldenia.app.home.model.TabResListItemModel
import com.daldenia.component.util.image.ImageLoader2
import org.json.JSONObject

abstract class SpBaseFragment<B : ViewDataBinding> : JPBaseFragment<B>(), CmsViewListener{

    override fun getReportPoint(): ReportPoint {
        // Starts from the parent's report point, or a new one if that is null, then overwrites its
        // page id, event id and business type with fixed values.
        val repoData = super.getReportPoint() ?: ReportPoint()
        repoData.pageId = "150481"
        repoData.eventId = "150481"
        repoData.bussinessType = "0"
        // Tab parameters are added only when the fragment was given a "tabInfo" argument. For
        // example, {"resourceId":"12","resourceName":"Tools"} gives
        // {"tabid":"12","tabname":"Tools"}. A missing key yields an empty string through
        // optString.
        val tabInfo = arguments?.getString("tabInfo")
        if (tabInfo != null) {
            val tabJson = JSONObject(tabInfo)
            val repoParam = JSONObject()
            try {
                repoParam.put("tabid", tabJson.optString("resourceId"))
                repoParam.put("tabname", tabJson.optString("resourceName"))
            } catch (e: Exception) {}
            repoData.repoParam = repoParam.toString()
        }
        return repoData
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCmsReportEvent(data: Any?, index: Int, title: String?, link: String?, scene: String?) {
        // Only TabResListItemModel data is tracked, with the scene string as the click parameter.
        // Events for any other data type are dropped.
        if (data is TabResListItemModel) {
            val trackData = TrackModule.Builder()
                    .setBusinessType("0")
                    .setPageId("150481")
                    .setClickId("800573")
                    .setClickParam(scene)
                    .build()
            KWInternal.getInstance().trackClient.trackEvent(TrackModule.MaiDianType.CLICK, trackData)
        }

    }

    override fun onCmsViewClickListener(model: CmsModel?, link: String?, isDepend: Boolean) {
        // A null link is ignored. Any other link is handed to the router as is, with the
        // fragment's context.
        if (link != null) {
            KWInternal.getInstance().router.kwOpenRouter(mContext, link)
        }
    }

    override fun onCmsViewDisplayImage(imageView: ImageView?, imgUrl: String?, imageSizeType: ImageSizeType?, visibility: Int) {
        // A null image view is skipped. Otherwise the URL is loaded with ls_default_icon as the
        // default image.
        if (imageView != null) {
            ImageLoader2.displayImage(this, imgUrl, imageView, R.drawable.ls_default_icon, null)
        }
    }


}
