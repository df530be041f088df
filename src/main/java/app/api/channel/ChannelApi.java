/*
 * Retrofit declarations for channel requests. Each method takes the full request URL through @Url
 * and returns an RxJava Observable of the wrapped response, which issues the call when subscribed.
 */
package app.api.channel;

import com.quarinex.common.net.bean.AppBean4BApi;
import com.quarinex.common.net.bean.AppBean4SSO;
import com.daldenia.app.component.model.TLRChanelList;
import com.daldenia.app.mine.model.TLRMineBonus;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ChannelApi {

    @GET
    Observable<AppBean4BApi<TLRChanelList>> getChannelList(@Url String url, @Query("_platform_num") String platformNum);

    /**
     * Each map entry becomes one field of the URL-encoded POST body.
     */
    @FormUrlEncoded
    @POST
    Observable<AppBean4SSO<String>> postChannelForm(@Url String url, @FieldMap Map<String, String> map);

    /**
     * All four values are appended as query parameters, using the same _platform_num key as
     * getChannelList.
     */
    @GET
    Observable<AppBean4SSO<TLRChanelList>> getChannelListByLimit(@Url String url, @Query("_platform_num") String platformNum,
                                                                 @Query("appCode") String appCode, @Query("limitId") String limitId, @Query("userId") String userId);

    @GET
    Observable<AppBean4BApi<TLRMineBonus>> getMineBonus(@Url String url);
}
