/*
 * Retrofit service interface for the home screen's network calls, each returning an RxJava
 * Observable. Every method takes its target address through @Url, which replaces the base address
 * for that call. Callers build the addresses, for example from the HomeUrls constants. Form
 * methods send URL-encoded fields, @QueryMap entries go into the query string, and @Body maps are
 * serialised by whatever converter ServiceFactory registers.
 */
package app.home.api;

import com.quarinex.common.model.BApiDataEntity;
import com.quarinex.common.model.BaseDataEntity2;
import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.common.net.bean.AppBean4BApi;
import com.quarinex.component.function.net.KWKeepRespModel;
import com.daldenia.app.home.model.AreaInfo;
import com.daldenia.app.home.model.MainTabItemModel;
import com.daldenia.app.home.model.SpHomeEmployeeTargetResponseModel;
import com.daldenia.app.home.model.SpPopHomeValetOrder;
import com.daldenia.app.home.model.TLRSeller;
import com.daldenia.app.home.model.TabResListModel;
import com.daldenia.app.home.model.WeiruzhuResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import network.ServiceFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HomeApi {
    /**
     * Interface fields are static final, so this one shared proxy is created once, when HomeApi is
     * first initialised.
     */
    HomeApi api = ServiceFactory.create(HomeApi.class);

    @GET
    Observable<KWKeepRespModel> fetchUrl(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<KWKeepRespModel> postFormUrl(@Url String url,@FieldMap Map<String,String> map);

    /**
     * The map is sent as the request body instead of form fields, and its encoding depends on the
     * converter.
     */
    @POST
    Observable<BaseDataEntity3<SpHomeEmployeeTargetResponseModel>> postEmployeeTarget(@Url String url, @Body Map<String,Object> map);

    /**
     * Query-map values are turned into strings, and each entry is appended as name=value.
     */
    @GET
    Observable<AppBean4BApi<ArrayList<AreaInfo>>> fetchAreaInfo(@Url String url, @QueryMap Map<String,Object> map);

    @GET
    Observable<KWKeepRespModel> fetchPlainUrl(@Url String url);

    @GET
    Observable<AppBean4BApi<SpPopHomeValetOrder>> fetchValetOrder(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseDataEntity2<MainTabItemModel>> fetchMainTabItems(
            @Url String url,
            @Field("userId") String userId,
            @Field("appCode") String appCode,
            @Field("tenantId") String tenantId,
            @Field("mobileToken") String mobileToken
    );

    /**
     * Callers must mind the argument order: here tenantId comes last, while fetchMainTabItems
     * takes it before mobileToken.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseDataEntity2<TabResListModel>> fetchTabResList(
            @Url String url,
            @Field("userId") String userId,
            @Field("appCode") String appCode,
            @Field("resourceId") String resourceId,
            @Field("mobileToken") String mobileToken,
            @Field("tenantId") String tenantId
    );

    @GET
    Observable<AppBean4BApi<List<TLRSeller>>> fetchTlrSellers(@Url String url, @QueryMap Map<String,Object> map);

    @GET
    Observable<AppBean4BApi<WeiruzhuResponse>> fetchWeiruzhu(@Url String url, @QueryMap Map<String,Object> map);

    @GET
    Observable<KWKeepRespModel> fetchRawUrl(@Url String url);

    @GET
    Observable<BApiDataEntity> fetchBApiData(@Url String url, @QueryMap Map<String,Object> map);

    @GET
    Observable<AppBean4BApi<List<TLRSeller>>> fetchTlrSellersPaged(@Url String url, @QueryMap Map<String,Object> map);
}
