/*
 * Retrofit service in which every call takes a complete URL through @Url and yields the response
 * body as a String in a Flowable.
 */
package app.network;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HttpApi {

    @GET
    Flowable<String> get(@Url String url);

    @POST
    Flowable<String> post(@Url String url);

    @GET
    Flowable<String> getWithQuery(@Url String url, @QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST
    Flowable<String> postForm(@Url String url, @FieldMap Map<String, Object> map);

    @POST
    Flowable<String> postJson(@Url String url, @Body RequestBody body);
}
