/*
 * Retrofit endpoints that POST a prebuilt request body to a caller-given URL for monitor logs, app
 * traces or app metrics, each emitting a response model.
 */
package app.kibana;

import com.quarinex.kibana.KibanaRespModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface KibanaApi {
    @POST
    Observable<KibanaRespModel> sendMonitorLog(@Url String path, @Body RequestBody body);

    @POST
    Observable<KibanaRespModel> sendAppTrace(@Url String path, @Body RequestBody body);

    @POST
    Observable<KibanaRespModel> sendAppMetric(@Url String path, @Body RequestBody body);
}
