/*
 * Declares Retrofit GET calls whose full URL is passed per call, returning the body as text, a
 * VersionedData model, or a Gson JsonObject.
 */
package app.api;

import com.google.gson.JsonObject;

import app.model.VersionedData;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UrlService {

    @GET
    Observable<String> getText(@Url String url);

    @GET
    Observable<VersionedData> getModel(@Url String url);

    @GET
    Observable<JsonObject> getJson(@Url String url);
}
