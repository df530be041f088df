/*
 * Retrofit call that posts the map as form fields to a fixed key endpoint and emits the parsed
 * KwKeyRespModel.
 */
package app.network2;

import com.quarinex.kwmoduleshare.model.KwKeyRespModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface KeyApi {

    @FormUrlEncoded
    @POST("http://mallback.shop.example/share/commercialInterface/getKey.do")
    Observable<KwKeyRespModel> getKey(@FieldMap Map<String, String> params);

}
