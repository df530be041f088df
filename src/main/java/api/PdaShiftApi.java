/*
 * Retrofit declarations for the location-move screens, where every call takes its address as a
 * @Url argument, normally one of the constants declared here. The POST calls send a JSON body,
 * either a typed request model or a plain map, and the two GET calls send their map as query
 * parameters. Most responses come inside BaseDataEntity6, but the bill number and the charge
 * departments use other wrappers, so callers unwrap them differently.
 */
package api;

import com.daldenia.app.pda.shift.model.PdaShiftBillNumberResp;
import com.daldenia.app.pda.shift.model.PdaShiftDetailResp;
import com.daldenia.app.pda.shift.model.PdaShiftLocationInfo;
import com.daldenia.app.pda.shift.model.PdaShiftQueryByLocationRequest;
import com.daldenia.app.pda.shift.model.PdaShiftQueryByLocationResp;
import com.daldenia.app.pda.shift.model.PdaShiftQueryChargeDepartmentResp;
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoRequest;
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp;
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsByLocationRequest;
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsByLocationResp;
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsLocationRequest;
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsLocationResp;
import com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageRequest;
import com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp;
import com.quarinex.common.model.BaseDataEntity4;
import com.quarinex.common.model.BaseDataEntity6;
import com.quarinex.common.net.host.HostUrls;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.pda.api.ApiUrls;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Requests of the storage-location move screens (移库): the warehouses the user is in charge of,
 * locations and the goods at them, the move bill (number, save) and its history. The paths are
 * on the bsm box host like the other PDA requests; the bill number comes from the common
 * bill-number service (code 103).
 */
public interface PdaShiftApi {

    /**
     * Unlike the rest, this address comes from the shared PDA ApiUrls rather than the bsm box
     * host.
     */
    String PDA_CREATE_BILL_NUMBER = ApiUrls.billNumberUrl;
    /**
     * Each address is joined once, when the interface is initialized, so a later change to
     * bsmBoxUrl is not picked up by these constants.
     */
    String PDA_QUERY_CHARGE_DEPARTMENT = HostUrls.ServerHostUrls.bsmBoxUrl + "api/location/queryChargeDept.do";
    String PDA_QUERY_BY_LOCATION = HostUrls.ServerHostUrls.bsmBoxUrl + "api/location/queryByLocation.do";
    String PDA_ALL_LOCATION = HostUrls.ServerHostUrls.bsmBoxUrl + "api/location/queryAllLocation.do";
    String PDA_QUERY_GOODS_BY_LOCATION = HostUrls.ServerHostUrls.bsmBoxUrl + "api/location/queryGoodsByLocation.do";
    String PDA_QUERY_GOODS_LOCATION = HostUrls.ServerHostUrls.bsmBoxUrl + "api/location/queryGoodsLocation.do";
    String PDA_QUERY_PRODUCT_OUT_LOCATION_LIST = HostUrls.ServerHostUrls.bsmBoxUrl + "api/location/queryOutLocationList.do";
    String PDA_QUERY_PRODUCT_IN_LOCATION_LIST = HostUrls.ServerHostUrls.bsmBoxUrl + "api/location/queryInLocationList.do";
    String PDA_GET_GOOD_INFO = HostUrls.ServerHostUrls.bsmBoxUrl + "api/changeLocation/getGoodInfo.do";
    String PDA_SAVE = HostUrls.ServerHostUrls.bsmBoxUrl + "api/changeLocation/save.do";
    String PDA_QUERY_LIST_WITH_PAGE = HostUrls.ServerHostUrls.bsmBoxUrl + "api/changeLocation/queryListWithPage.do";
    String PDA_QUERY_DETAIL = HostUrls.ServerHostUrls.bsmBoxUrl + "api/changeLocation/queryDetail.do";

    /**
     * The reply is read bare, with no BaseDataEntity wrapper, and the map's values may be
     * non-strings.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<PdaShiftBillNumberResp> createBillNumber(@Url String url, @Body Map<String, Object> params);

    /**
     * Wrapped in BaseDataEntity4, not in BaseDataEntity6 as the other location calls are.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity4<PdaShiftQueryChargeDepartmentResp>> queryChargeDepartment(@Url String url, @Body Map<String, String> params);

    /**
     * Gives the same list type as queryAllLocation, but this one sends a typed request and that
     * one a string map.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity6<List<PdaShiftQueryByLocationResp>>> queryByLocation(@Url String url, @Body PdaShiftQueryByLocationRequest request);

    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity6<List<PdaShiftQueryByLocationResp>>> queryAllLocation(@Url String url, @Body Map<String, String> params);

    /**
     * Returns one response object, not a list, unlike queryGoodsLocation below.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity6<PdaShiftQueryGoodsByLocationResp>> queryGoodsByLocation(@Url String url, @Body PdaShiftQueryGoodsByLocationRequest request);

    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity6<List<PdaShiftQueryGoodsLocationResp>>> queryGoodsLocation(@Url String url, @Body PdaShiftQueryGoodsLocationRequest request);

    /** Locations of a goods it may be moved out of, with the movable stock at each. */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity6<List<PdaShiftLocationInfo>>> queryProductOutLocationList(@Url String url, @Body Map<String, String> params);

    /** Same list as queryProductOutLocationList, asked as a GET with query parameters. */
    @GET
    Observable<BaseDataEntity6<List<PdaShiftLocationInfo>>> queryOutLocationList(@Url String url, @QueryMap Map<String, Object> params);

    /** Locations of the warehouse goods may be moved into. */
    @GET
    Observable<BaseDataEntity6<List<PdaShiftLocationInfo>>> queryInLocationList(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Takes a typed request and answers with a list of goods rows.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity6<List<PdaShiftQueryGoodInfoResp>>> queryGoodInfo(@Url String url, @Body PdaShiftQueryGoodInfoRequest request);

    /**
     * The reply payload is typed Object, so no model class is bound to it.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity6<Object>> save(@Url String url, @Body Map<String, Object> params);

    /**
     * Unlike the GET calls, the filters here travel in the JSON body of a request model.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity6<PdaShiftQueryListWithPageResp>> queryListWithPage(@Url String url, @Body PdaShiftQueryListWithPageRequest request);

    /**
     * Answers with a list of detail rows, wrapped in BaseDataEntity6 like most calls here.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity6<List<PdaShiftDetailResp>>> queryDetail(@Url String url, @Body Map<String, String> params);
}
