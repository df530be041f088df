/*
 * Retrofit GET to a caller-given URL that adds _platform_num, type and withpublic as query
 * parameters.
 */
package app.network2;

import com.quarinex.kwmoduleshare.model.SPHMiniModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MiniProgramApi {

    @GET
    Observable<SPHMiniModel> getMiniProgramInfo(@Url String url, @Query("_platform_num") String platformNum, @Query("type") String type, @Query("withpublic") String withPublic);

}
