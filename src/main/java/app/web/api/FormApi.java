package app.web.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Plain form calls to any URL; the raw body comes back for the caller to parse.
 */
public interface FormApi {

    /** GET with the params as the query string. */
    @GET
    Observable<ResponseBody> getWithQuery(@Url String url, @QueryMap Map<String, String> params);

    /** POST with the params as form fields. */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postFormFields(@Url String url, @FieldMap Map<String, String> params);
}
