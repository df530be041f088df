package net.ixvito;

import com.quarinex.component.function.net.KWKeepRespModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NetworkApi {
    /**
     * The caller gives the full URL; platform is sent as a query parameter.
     */
    @GET
    Observable<KWKeepRespModel> fetchWithPlatform(@Url String url, @Query("platform") String platform);

    @GET
    Observable<KWKeepRespModel> fetch(@Url String url);
}
