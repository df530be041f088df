/*
 * Retrofit declarations for the PDA bill, purchase-order, department and provider queries, plus
 * bill submission. Each call takes the full endpoint URL and a parameter map. The POST methods
 * send the map as a JSON body, and queryDepartments alone sends it as query parameters. Each
 * returns an Observable of BaseAppEntity wrapping the typed result, issued on subscribe.
 */
package app.api.pda;

import com.quarinex.common.model.BaseAppEntity;
import com.daldenia.app.pda.model.PdaBillContent;
import com.daldenia.app.pda.model.PdaBillDetailResult;
import com.daldenia.app.pda.model.PdaBillResult;
import com.daldenia.app.pda.model.PdaDepartmentContent;
import com.daldenia.app.pda.model.PdaProviderContent;
import com.daldenia.app.pda.model.PdaPurchaseOrderContent;
import com.daldenia.app.pda.model.PdaPurchaseOrderDetail;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface PdaApi {

    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseAppEntity<PdaBillResult>> queryBillList(@Url String url, @Body Map<String, Object> params);

    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseAppEntity<PdaPurchaseOrderContent>> queryPurchaseOrders(@Url String url, @Body Map<String, Object> params);

    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseAppEntity<PdaBillDetailResult>> queryBillDetail(@Url String url, @Body Map<String, Object> params);

    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseAppEntity<PdaBillContent>> queryBillContent(@Url String url, @Body Map<String, Object> params);

    /**
     * A GET carries no body, so each map pair becomes a query-string parameter, with each value
     * sent in its string form.
     */
    @GET
    Observable<BaseAppEntity<PdaDepartmentContent>> queryDepartments(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * No specific model type is declared for the submission result, so it comes back as a plain
     * Object.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseAppEntity<Object>> submitBill(@Url String url, @Body Map<String, Object> params);

    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseAppEntity<PdaPurchaseOrderDetail>> queryPurchaseOrderDetail(@Url String url, @Body Map<String, Object> params);

    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseAppEntity<PdaProviderContent>> queryProviders(@Url String url, @Body Map<String, Object> params);
}
