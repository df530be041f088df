/*
 * Retrofit POST of a prebuilt body to a caller-given URL, returning the raw response body.
 */
package app.network2;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ReportApi {

    @POST
    Observable<ResponseBody> submit(@Url String url, @Body RequestBody body);

}
