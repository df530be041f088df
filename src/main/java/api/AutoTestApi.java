package api;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit service of the automated UI test server: whether this app build is under test, and the
 * errors met while testing. Every request takes its full address.
 */
public interface AutoTestApi {

    @GET
    Observable<AutoTestResult> checkAutoTesting(@Url String url);

    @POST
    Observable<AutoTestResult> reportErrorData(@Url String url, @Body RequestBody body);
}
