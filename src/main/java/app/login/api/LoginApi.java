/*
 * Declares Retrofit endpoints for the login flows, each returning an RxJava Observable of a
 * wrapped response. Every method takes the full URL through @Url, so each call ignores the base
 * URL set on the Retrofit instance. The form variants send a field map as
 * application/x-www-form-urlencoded. The JSON variants take an already built String body with an
 * explicit application/json header, so the caller must build the JSON text.
 */
package app.login.api;

import com.quarinex.common.function.model.LSLoginInfoModel;
import com.quarinex.common.net.bean.AppBean4BApi;
import com.quarinex.common.net.bean.AppBean4SSO;
import com.quarinex.common.net.bean.AppBeanContent4BApi;
import com.daldenia.app.login.model.BLoginInfo;
import com.daldenia.app.login.model.PasswordExpireInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LoginApi {

    /**
     * Interface fields are implicitly static final, so callers read this Base64 key text as
     * LoginApi.PUBLIC_KEY.
     */
    String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCwnkQjzKAy8EaWwtjTyB9P0fmRoil9GM4Ny9aWaAYEs7TnPQCodDjh/ZwQhd8OSYYiKgkh5OZRosvDITcOQVlIfFviyetqBiw7YzZb8UKinKV18MvIeSQ3GpRbDesurNviWJkyCR8+HxzSVWW4u3nmXiy0w5AW3Fgr13woIO4G9QIDAQAB";

    /**
     * B端登录信息
     */
    @GET
    Observable<AppBean4BApi<BLoginInfo>> getLoginInfo(@Url String url, @Query("platformId") String platformId);

    /**
     * 积分兑换登录
     */
    @FormUrlEncoded
    @POST
    Observable<AppBean4SSO<String>> postSsoForm(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 积分兑换登录(原始内容)
     */
    @FormUrlEncoded
    @POST
    Observable<AppBean4SSO<String>> postSsoFormRaw(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 积分兑换登录(原始内容)
     */
    @Headers({"Content-Type: application/json"})
    @POST
    Observable<AppBean4SSO<String>> postSsoJson(@Url String url, @Body String req);


    /**
     * B端登录，拿设备信息上传给B端的api获取是否会话过期，完成加密 contentType:application/json
     */
    @Headers({"Content-Type: application/json"})
    @POST
    Observable<AppBeanContent4BApi<PasswordExpireInfo>> getPasswordExpireInfo(@Url String url, @Body String req);


    /**
     * Sends the same form encoding as postSsoForm, but the response payload is parsed as an
     * LSLoginInfoModel instead of a String.
     */
    @FormUrlEncoded
    @POST
    Observable<AppBean4SSO<LSLoginInfoModel>> postSsoLoginForm(@Url String url, @FieldMap Map<String, String> map);

    /**
     * JSON counterpart of postSsoLoginForm. The caller supplies the complete JSON text in req.
     */
    @Headers({"Content-Type: application/json"})
    @POST
    Observable<AppBean4SSO<LSLoginInfoModel>> postSsoLoginJson(@Url String url, @Body String req);

}
