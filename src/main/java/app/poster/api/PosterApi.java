/*
 * Retrofit declarations for poster data: every call takes its address at run time through @Url
 * instead of a fixed path, and each returns an RxJava Observable that performs the GET when
 * subscribed. Query arguments become URL parameters, and Retrofit leaves out any that are null.
 */
package app.poster.api;

import com.quarinex.common.model.BaseDataEntity4;
import com.quarinex.common.net.bean.AppBean4Bus;
import com.daldenia.app.poster.ui.model.DecorationDataEntity;
import com.daldenia.app.poster.ui.model.MerChantInfoResponse;
import com.daldenia.app.poster.ui.model.ParamsResponse;
import com.daldenia.app.poster.ui.model.TemplateCategoryResponse;
import com.daldenia.app.poster.ui.model.UserDeptCode;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PosterApi {
    @GET
    Observable<BaseDataEntity4<MerChantInfoResponse>> getMerchantInfo(@Url String url, @Query("_platform_num") String platformNum);

    @GET
    Observable<DecorationDataEntity<ParamsResponse>> getDecorationParams(@Url String url);

    @GET
    Observable<DecorationDataEntity<TemplateCategoryResponse>> getTemplateCategories(@Url String url);

    /**
     * deptId is sent under the dept_code name, and this platform parameter has no leading
     * underscore, unlike the other calls.
     */
    @GET
    Observable<AppBean4Bus<UserDeptCode>> getUserDeptCode(@Url String url, @Query("user_id") String userId, @Query("dept_code") String deptId, @Query("platform_num") String platformNum);

    /**
     * Returns the raw body, so the caller reads the bytes itself and must close it.
     */
    @GET
    Observable<ResponseBody> getQrCode(@Url String url, @Query("_platform_num") String platformNum, @Query("scene") String scene, @Query("bsharekey") String bsharekey, @Query("bus_type") String type, @Query("code_type") String codeType);

    @GET
    Observable<ResponseBody> downloadQrImage(@Url String url);

    @GET
    Observable<String> fetchHtml(@Url String url);
}
