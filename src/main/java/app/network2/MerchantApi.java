/*
 * Retrofit calls for merchant data: a GET to a caller-given URL and a form POST to a fixed
 * short-link endpoint.
 */
package app.network2;

import app.share2.ShareResponse;

import com.quarinex.kwmoduleshare.model.KwMerChantInfoResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MerchantApi {
    /**
     * The caller supplies the full URL; platformNum is added as the _platform_num query parameter.
     */
    @GET
    Observable<KwMerChantInfoResponse> getMerchantInfo(@Url String url, @Query("_platform_num") String platformNum);

    @FormUrlEncoded
    @POST("https://short.shop.example/api/v1/convert")
    Observable<ShareResponse> convertShortUrl(@FieldMap Map<String, String> params);
}
