package api;

import com.quarinex.common.model.BaseDataEntity2;
import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.common.net.bean.AppBean4BApi;
import com.daldenia.app.home.model.SpHomeEmployeeTargetResponseModel;
import com.daldenia.app.home.model.SpPopHomeValetOrder;
import com.daldenia.app.home.model.TabResListModel;

import java.util.Map;

import io.reactivex.Observable;
import network.ServiceFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit service of the home tabs (sales, POP and service home): the tab's CMS page, the tools
 * configured for the tab, the valet-order statistics and the employee's target figures. Every
 * request takes its full address.
 */
public interface MainApi {

    /**
     * Shared proxy, created once when the interface is first loaded.
     */
    MainApi mainApi = ServiceFactory.create(MainApi.class);

    /**
     * A published CMS page, as its JSON text.
     */
    @GET
    Observable<String> requestCmsData(@Url String url);

    /**
     * The tool groups configured under the tab's resource id, for the logged-in user.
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
    Observable<AppBean4BApi<SpPopHomeValetOrder>> fetchValetOrder(@Url String url);

    /**
     * The employee's target summary; the map (targetTime = yyyyMM) is sent as the JSON body.
     */
    @POST
    Observable<BaseDataEntity3<SpHomeEmployeeTargetResponseModel>> queryEmployeeTarget(@Url String url, @Body Map<String, Object> param);
}
