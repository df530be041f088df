/*
 * Retrofit GET whose @Streaming response body is not buffered in memory; the caller must read and
 * close it.
 */
package app.network2;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface StreamApi {

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

}
