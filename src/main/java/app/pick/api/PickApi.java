/*
 * Declares the Retrofit calls of the PDA pick screens; because each method takes its address
 * through @Url, one interface serves several endpoints, and each answer arrives as an RxJava
 * Observable of an AppBean4ContentResult. Every call but saveBill is form-encoded from a map,
 * while saveBill sends its map as the request body.
 */
package app.pick.api;

import com.daldenia.app.pick.model.PdaPdaPickBill;
import com.daldenia.app.pick.model.PdaPickAcceptorBatch;
import com.daldenia.app.pick.model.PdaPickBillInfoResult;
import com.daldenia.app.pick.model.PdaPickDeptListResult;
import com.daldenia.app.pick.model.PdaPickListPage;
import com.quarinex.common.net.bean.AppBean4ContentResult;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Requests of the PDA pick screens (addresses in PickUrls). Every call takes the absolute
 * address; list and query parameters go as form fields.
 */
public interface PickApi {

    /**
     * Retrofit turns each field value into text through its converters, and a null key or value in
     * the map makes the call throw IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST
    Observable<AppBean4ContentResult<PdaPickListPage<PdaPdaPickBill>>> queryPickBillList(@Url String url,
                                                                                         @FieldMap Map<String, Object> params);

    /**
     * Takes only String values, unlike the Object maps of the bill list, detail and cancel calls.
     */
    @FormUrlEncoded
    @POST
    Observable<AppBean4ContentResult<PdaPickDeptListResult>> queryAcceptorDepartments(@Url String url,
                                                                                    @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<AppBean4ContentResult<PdaPickListPage<PdaPickAcceptorBatch>>> queryAcceptorBatches(@Url String url,
                                                                                                 @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<AppBean4ContentResult<PdaPickBillInfoResult>> queryBillDetail(@Url String url,
                                                                           @FieldMap Map<String, Object> params);

    @POST
    Observable<AppBean4ContentResult<Object>> saveBill(@Url String url, @Body Map<String, Object> body);

    /**
     * Form-encoded like the list and detail calls, and returns no typed content.
     */
    @FormUrlEncoded
    @POST
    Observable<AppBean4ContentResult<Object>> cancelBill(@Url String url, @FieldMap Map<String, Object> params);
}
