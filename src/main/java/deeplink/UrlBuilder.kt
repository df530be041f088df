/*
 * Builds a route URL by appending URL-encoded query parameters, then hands it to Router to open.
 * create seeds mUrl, defaulting to the upgrade URL from the data provider. addParam, setCommand
 * and shareCommand each return the same builder so that calls chain, and navigate or
 * navigateForResult comes last.
 */
package deeplink

import android.app.Activity
import android.content.Context
import com.quarinex.component.internal.KWInternal
import com.quarinex.component.util.StringUtils
import com.quarinex.router.Router
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * 拼接路由地址参数并跳转
 */
class UrlBuilder {
    /**
     * Set by create; calling addParam or either navigate method before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mUrl: String

    /**
     * @return UrlBuilder
     */
    fun addParam(key: String, value: String): UrlBuilder {
        var value = value
        try {
            value = URLEncoder.encode(value, "UTF-8") // 指定编码UTF-8
        } catch (e: UnsupportedEncodingException) {
            // Falls back to the single-argument encode, which uses the platform default charset,
            // when UTF-8 is rejected.
            value = URLEncoder.encode(value)
        }
        mUrl = StringUtils.addUrlParam(mUrl, key, value)
        return this
    }

    /**
     * @return UrlBuilder
     */
    fun shareCommand(): UrlBuilder {
        return addParam("cmd", "share").addParam("shareType", "1")
    }

    fun navigateForResult(context: Activity, requestCode: Int) {
        Router.getInstance().build(mUrl).navigation(context, requestCode)
    }

    fun navigate(context: Context) {
        Router.getInstance().build(mUrl).navigation(context)
    }

    /**
     * @return UrlBuilder
     */
    fun setCommand(cmd: String): UrlBuilder {
        return addParam("cmd", cmd)
    }

    companion object {
        /**
         * 默认使用 getUpgradeUrl 地址
         */
        fun create(url: String = KWInternal.getInstance().getDataProvider().getUpgradeUrl()): UrlBuilder {
            val builder = UrlBuilder()
            builder.mUrl = url
            return builder
        }

        fun isDebug(): Boolean {
            return false
        }
    }
}
