package pdaapi;

import com.quarinex.common.model.BaseAppEntity;
import com.daldenia.app.pda.model.PdaBillContent;
import com.daldenia.app.pda.model.PdaDepartmentContent;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Lists of the check (receiving / return) screens: the bill search (PdaUrls.acceptanceSearchUrl)
 * and the user's stores (PdaUrls.queryMyStoreUrl). Same requests as the matching calls of
 * app.api.pda.PdaApi.
 */
public interface PdaCheckApi {

    @Headers("Content-Type: application/json")
    @POST
    Observable<BaseAppEntity<PdaBillContent>> queryBillContent(@Url String url, @Body Map<String, Object> params);

    @GET
    Observable<BaseAppEntity<PdaDepartmentContent>> queryDepartments(@Url String url, @QueryMap Map<String, String> params);
}
