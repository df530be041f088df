/*
 * Retrofit endpoint that fetches a config response by GET from a caller-supplied URL.
 */
package app.kibana;

import com.quarinex.kibana.CcsConfigRespModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface CcsConfigApi {
    @GET
    Observable<CcsConfigRespModel> fetchConfig(@Url String path);
}
