/*
 * Declares Retrofit HTTP calls for the PDA features, each returning an RxJava Observable of a
 * response envelope type. Every method takes its full address through @Url, which replaces the
 * base URL Retrofit was built with, so callers must pass complete endpoint strings. Most calls are
 * POSTs whose Map is serialized by the configured converter as the body, sent with a JSON content
 * type. The two user permission calls are GETs that turn their map into query parameters, and
 * queryUserResources sends form fields. With Retrofit's RxJava adapter no request goes out until
 * the Observable is subscribed, and each subscription sends it again.
 */
package app.pda.api;

import com.quarinex.common.model.BaseAppEntity;
import com.quarinex.common.model.BaseDataEntity2;
import com.quarinex.common.model.BaseDataEntity6;
import com.quarinex.common.net.bean.AppBean4ContentResult;
import com.daldenia.app.pda.model.PdaAllocateBill;
import com.daldenia.app.pda.model.PdaAllocateBillResult;
import com.daldenia.app.pda.model.PdaAllocateProductPeriodInfo;
import com.daldenia.app.pda.model.PdaBillResult;
import com.daldenia.app.pda.model.PdaDepartmentResult;
import com.daldenia.app.pda.model.PdaGoodsPrice;
import com.daldenia.app.pda.model.PdaGoodsPriceDtocontent;
import com.daldenia.app.pda.model.PdaLocationInfo;
import com.daldenia.app.pda.model.PdaOperateUserPermissionContent;
import com.daldenia.app.pda.model.PdaProductSpecification;
import com.daldenia.app.pda.model.PdaProductSpecificationContent;
import com.daldenia.app.pda.model.PdaSettingPermissionResult;
import com.daldenia.app.pda.model.PdaUserPermissionContentNew;
import com.daldenia.app.pda.model.PdaUserPermissionResult;
import com.daldenia.app.pda.model.PdaUserResourcePermission;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface PdaApi {


    @Headers("Content-Type: application/json")
    @POST
    Observable<AppBean4ContentResult<PdaDepartmentResult>> queryDepartments(@Url String url , @Body Map<String, Object> map);

    /**
     * Each map entry becomes a query parameter from its value's toString(); Retrofit throws if the
     * map, a key or a value is null.
     */
    @GET
    Observable<BaseAppEntity<PdaUserPermissionResult>> getUserPermission(@Url String url , @QueryMap Map<String, Object> map);

    /**
     * Same query-map rules as getUserPermission, but the response is parsed into
     * PdaUserPermissionContentNew.
     */
    @GET
    Observable<BaseAppEntity<PdaUserPermissionContentNew>> getUserPermissionNew(@Url String url , @QueryMap Map<String, Object> map);

    /**
     * queryLocations and queryStoreLocations share one signature and result type, so which
     * locations come back depends only on the url the caller passes.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<AppBean4ContentResult<List<PdaLocationInfo>>> queryLocations( @Url String url , @Body Map<String, Object> map);

    @Headers("Content-Type: application/json")
    @POST
    Observable<AppBean4ContentResult<List<PdaLocationInfo>>> queryStoreLocations( @Url String url , @Body Map<String, Object> map);


    /**
     * 申请单列表查询
     * @param map
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<AppBean4ContentResult<List<PdaAllocateBill>>> queryAllocateBills(@Url String url, @Body Map<String, Object> map);

    /**
     * 申请单详情查询
     * @param map
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<AppBean4ContentResult<PdaAllocateBill>> getAllocateBillDetail(@Url String url, @Body Map<String, Object> map);


    /**
     * 申请单保存
     * @param map
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<AppBean4ContentResult<PdaAllocateBill>> saveAllocateBill(@Url String url, @Body Map<String, Object> map);

    /**
     * 申请单提交
     * @param map
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<AppBean4ContentResult<PdaAllocateBill>> submitAllocateBill(@Url String url, @Body Map<String, Object> map);

    /**
     * 查询货品价格详情
     * @param map
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseAppEntity<PdaGoodsPriceDtocontent>> queryGoodsPriceDetail(@Url String url, @Body Map<String, Object> map);

    /**
     * 用户资源权限列表
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<BaseDataEntity2<List<PdaUserResourcePermission>>> queryUserResources(@Url String url, @FieldMap Map<String, Object> map);


    /**
     * 货品规格列表
     * @param url
     * @param map
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<AppBean4ContentResult<List<PdaProductSpecification>>> queryProductSpecifications(@Url String url, @Body Map<String, Object> map);

    /**
     * 货品规格详情
     * @param url
     * @param map
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseAppEntity<PdaProductSpecificationContent>> queryProductSpecification(@Url String url, @Body Map<String, Object> map);


    /**
     * 查询货品价格批量
     * @param map
     * @return PdaGoodsPrice
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity6<List<PdaGoodsPrice>>> queryGoodsPrices(@Url String url, @Body Map<String, Object> map);


    /**
     * 查询调拨货品期末
     * @param url
     * @param jsonObject
     * @return
     */
    @POST
    Observable<AppBean4ContentResult<List<PdaAllocateProductPeriodInfo>>> queryAllocateProductPeriods(@Url String url, @Body Map<String, String> jsonObject);

    /**
     * Unlike the allocate bill calls, postBill's result arrives wrapped in BaseAppEntity rather
     * than AppBean4ContentResult.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseAppEntity<PdaBillResult>> postBill(@Url String url , @Body Map<String, Object> params);

    /**
     * 库位查询
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<AppBean4ContentResult<Map<String, List<PdaLocationInfo>>>> queryLocationMap(@Url String url , @Body Map<String, Object> params);

    /**
     * 获取调拨单详情
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<AppBean4ContentResult<PdaAllocateBillResult>> queryAllocateBillResult(@Url String url, @Body Map<String, Object> params);

    /**
     * 获取调拨单单号
     * @param url
     * @param params
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<AppBean4ContentResult<String>> getBillNumber(@Url String url, @Body Map<String, Object> params);

    /**
     * 获取pda权限
     * @param params
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseAppEntity<PdaSettingPermissionResult>> querySettingPermission(@Url String url, @Body Map<String, Object> params);

    /**
     * 查询操作权限
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseAppEntity<PdaOperateUserPermissionContent>> queryOperatePermission(@Url String url, @Body Map<String, Object> params);
}
