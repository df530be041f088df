package net.ixvito;

import com.quarinex.component.function.net.KWKeepRespModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NetworkApi {
    /**
     * The caller gives the full URL, and ip is sent as the platform query parameter.
     */
    @GET
    Observable<KWKeepRespModel> fetchWithPlatform(@Url String url, @Query("platform") String ip);

    @GET
    Observable<KWKeepRespModel> fetch(@Url String url);
}
