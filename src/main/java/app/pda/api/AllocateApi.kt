package app.pda.api

import com.quarinex.common.model.BaseAppEntity
import com.quarinex.common.net.bean.AppBean4ContentResult
import com.daldenia.app.pda.model.PdaAllocateBill
import com.daldenia.app.pda.model.PdaBillResult
import com.daldenia.app.pda.model.PdaProductSpecification
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Calls of the allocate (拨出 / 拨入) detail screens. Kotlin, so the requests may name the
 * arguments (url = ..., params = ...).
 */
interface AllocateApi {

    /**
     * 生成单号
     */
    @Headers("Content-Type: application/json")
    @POST
    fun postBill(@Url url: String, @Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseAppEntity<PdaBillResult>>

    /**
     * 保存 / 提交拨出单
     */
    @Headers("Content-Type: application/json")
    @POST
    fun saveAllocateBill(@Url url: String, @Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<AppBean4ContentResult<PdaAllocateBill>>

    /**
     * 商品进价、原价
     */
    @Headers("Content-Type: application/json")
    @POST
    fun queryProductSpecifications(@Url url: String, @Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<AppBean4ContentResult<List<PdaProductSpecification>>>

    /**
     * 拨出单详情（按单号）
     */
    @Headers("Content-Type: application/json")
    @POST
    fun getAllocateBill(@Url url: String, @Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<AppBean4ContentResult<PdaAllocateBill>>

    /**
     * 拨入验收：由拨出单生成拨入单
     */
    @Headers("Content-Type: application/json")
    @POST
    fun submitAllocateIn(@Url url: String, @Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<AppBean4ContentResult<Any>>
}
