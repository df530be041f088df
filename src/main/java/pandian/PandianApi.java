/*
 * Declares HTTP calls for Retrofit, each returning an RxJava Observable. Retrofit's RxJava adapter
 * runs the request when the Observable is subscribed, not when the method is called. Every method
 * takes the full address through @Url, which overrides the Retrofit base URL for that call. GET
 * methods pass their arguments as query parameters. POST methods send a body serialized by the
 * Retrofit instance's converter, or form fields in one case. Responses come wrapped in different
 * envelope types, so callers must read the envelope that matches each method.
 */
package pandian;

import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.common.model.BaseDataEntity4;
import com.quarinex.common.model.BaseDataEntity6;
import com.quarinex.common.net.bean.AppBean4ContentResult;
import com.daldenia.app.pos.pandian.model.LocationResponse;
import com.daldenia.app.pos.pandian.model.PandianBillUpdateRequest;
import com.daldenia.app.pos.pandian.model.PosCheckInventoryRequest;
import com.daldenia.app.pos.pandian.model.PosCheckInventoryResponse;
import com.daldenia.app.pos.pandian.model.PosCommitFormRequest;
import com.daldenia.app.pos.pandian.model.PosCreateReplayTaskRequest;
import com.daldenia.app.pos.pandian.model.PosCreateReplayTaskResponse;
import com.daldenia.app.pos.pandian.model.PosExpiryBatchInfoRequest;
import com.daldenia.app.pos.pandian.model.PosGetBillNumberResponse;
import com.daldenia.app.pos.pandian.model.PosGetSystemParamsRequest;
import com.daldenia.app.pos.pandian.model.PosGetSystemParamsResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryExpiryBatchInfoResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryGoodInfoRequest;
import com.daldenia.app.pos.pandian.model.PosInventoryGoodsInfoResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryRequest;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoRequest;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanStateResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryReplayDetailCancelRequest;
import com.daldenia.app.pos.pandian.model.PosInventoryReplayDetailSaveRequest;
import com.daldenia.app.pos.pandian.model.PosInventoryReplayDetailSaveResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryStateRequest;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;
import com.daldenia.app.pos.pandian.model.PosProfitLossAmountResponse;
import com.daldenia.app.pos.pandian.model.PosProfitLossDetailRequest;
import com.daldenia.app.pos.pandian.model.PosProfitLossDetailResponse;
import com.daldenia.app.pos.pandian.model.PosQueryMyStoreResponse;
import com.daldenia.app.pos.pandian.model.PosRecheckGiveUpTaskRequest;
import com.daldenia.app.pos.pandian.model.PosRecheckInputTaskRequest;
import com.daldenia.app.pos.pandian.model.PosRecheckTaskRequest;
import com.daldenia.app.pos.pandian.model.PosRecheckTaskResponse;
import com.daldenia.app.pos.pandian.model.PosTaskSaveUserRequest;
import com.daldenia.app.pos.pandian.model.PosTaskSaveUserResponse;
import com.daldenia.app.pos.pandian.model.PosTaskSelectUserRequest;
import com.daldenia.app.pos.pandian.model.PosTaskSelectUserResponse;
import com.daldenia.app.pos.pandian.model.PosUpdateFormRequest;
import com.daldenia.app.pos.pandian.model.QueryLocationRequest;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PandianApi {
    /**
     * The boolean answer arrives inside a BaseDataEntity6 envelope. The type argument becomes the
     * "type" query parameter.
     */
    @GET
    Observable<BaseDataEntity6<Boolean>> queryTypeFlag(@Url String url,
                                                       @Query("type") String type);

    /**
     * The parameter is sent under the query key "_platform_num", not under its Java name.
     */
    @GET
    Observable<BaseDataEntity4<PosGetBillNumberResponse>> getBillNumber(@Url String url,
                                                                        @Query("_platform_num") String platformNum);

    /**
     * The int status and pageSize values go into the query string as decimal text. The result uses
     * the AppBean4ContentResult envelope, unlike most of the other calls here.
     */
    @GET
    Observable<AppBean4ContentResult<PosQueryMyStoreResponse>> queryMyStores(@Url String url,
                                                                             @Query("platformNo") String platformNo,
                                                                             @Query("userId") String userId,
                                                                             @Query("status") int status,
                                                                             @Query("pageSize") int pageSize);

    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity4<PosGetSystemParamsResponse>> getSystemParams(@Url String url,
                                                                            @Body PosGetSystemParamsRequest request);

    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity4<PosCreateReplayTaskResponse>> createReplayTask(@Url String url,
                                                                              @Body PosCreateReplayTaskRequest request);

    /**
     * There is no explicit Content-Type header, so the content type comes from whatever request
     * body the converter produces.
     */
    @POST
    Observable<BaseDataEntity6<PosRecheckTaskResponse>> queryRecheckTask(@Url String url,
                                                                         @Body PosRecheckTaskRequest request);

    /**
     * Returns the raw BaseDataEntity6 type, so any payload in the response has no declared Java
     * type.
     */
    @POST
    Observable<BaseDataEntity6> inputRecheckTask(@Url String url,
                                                 @Body PosRecheckInputTaskRequest request);

    @POST
    Observable<BaseDataEntity6> giveUpRecheckTask(@Url String url,
                                                  @Body PosRecheckGiveUpTaskRequest request);

    /**
     * The body is a free-form map that the converter serializes entry by entry. Its keys and value
     * types are not checked at compile time.
     */
    @POST
    Observable<AppBean4ContentResult<List<PosProductDetailBean>>> queryProductDetails(@Url String url,
                                                                                      @Body Map<String, Object> map);

    /**
     * Commits a form with a PosCommitFormRequest. The raw BaseDataEntity4 result gives no typed
     * payload.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity4> commitForm(@Url String url,
                                           @Body PosCommitFormRequest commitFormRequest);

    /**
     * Has no explicit Content-Type header, unlike the commit and update form calls around it.
     */
    @POST
    Observable<BaseDataEntity4> updateBill(@Url String url,
                                           @Body PandianBillUpdateRequest request);

    /**
     * Sends each map entry as a URL-encoded form field. Retrofit throws an
     * IllegalArgumentException if the map, or any key or value in it, is null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseDataEntity3<Object>> submitFormFields(@Url String url, @FieldMap Map<String, String> formFields);

    /**
     * Uses a separate request type from commitForm but the same raw envelope.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity4> updateForm(@Url String url,
                                           @Body PosUpdateFormRequest commitFormRequest);


    /**
     * This call and the ones that follow all force a JSON Content-Type and return a typed
     * BaseDataEntity4 payload.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity4<PosInventoryHistoryResponse>> queryInventoryHistory(@Url String url,
                                                                                   @Body PosInventoryHistoryRequest request);

    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity4<LocationResponse>> queryLocation(@Url String url, @Body QueryLocationRequest request);

    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity4<PosTaskSaveUserResponse>> saveTaskUser(@Url String url, @Body PosTaskSaveUserRequest request);

    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity4<PosTaskSelectUserResponse>> selectTaskUser(@Url String url, @Body PosTaskSelectUserRequest request);

    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity4<PosInventoryGoodsInfoResponse>> queryInventoryGoods(@Url String url, @Body PosInventoryGoodInfoRequest request);

    /**
     * Shares PosProfitLossDetailRequest with queryProfitLossAmount, so one request object can
     * drive both the detail and the amount calls.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity4<PosProfitLossDetailResponse>> queryProfitLossDetail(@Url String url, @Body PosProfitLossDetailRequest request);

    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity4<PosProfitLossAmountResponse>> queryProfitLossAmount(@Url String url, @Body PosProfitLossDetailRequest request);

    /**
     * The PosCheckInventoryRequest body is sent to the given URL, and the result is read as a
     * PosCheckInventoryResponse.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity4<PosCheckInventoryResponse>> checkInventory(@Url String url, @Body PosCheckInventoryRequest request);

    /**
     * Saving and cancelling replay details return the same response type, so the two results can
     * be handled by the same code.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity4<PosInventoryReplayDetailSaveResponse>> saveReplayDetail(@Url String url, @Body PosInventoryReplayDetailSaveRequest request);

    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity4<PosInventoryReplayDetailSaveResponse>> cancelReplayDetail(@Url String url, @Body PosInventoryReplayDetailCancelRequest request);


    /**
     * Takes a PosInventoryStateRequest, whose name does not follow its
     * PosInventoryPlanStateResponse, so the two must be paired by hand.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity4<PosInventoryPlanStateResponse>> queryInventoryPlanState(@Url String url, @Body PosInventoryStateRequest request);

    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity4<PosInventoryPlanInfoResponse>> queryInventoryPlanInfo(@Url String url, @Body PosInventoryPlanInfoRequest request);

    /**
     * Sends a PosExpiryBatchInfoRequest and reads a PosInventoryExpiryBatchInfoResponse.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseDataEntity4<PosInventoryExpiryBatchInfoResponse>> queryExpiryBatchInfo(@Url String url, @Body PosExpiryBatchInfoRequest request);


}
