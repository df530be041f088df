package com.quarinex.common.share.sharekey;

import com.quarinex.common.model.BaseAppEntity;
import com.quarinex.common.net.host.HostUrls;
import com.quarinex.component.function.net.ServiceGenerator;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Asks the share service (HostUrls.shareKeyUrl) for the share key of the signed-in user. A page
 * names its share scene with a code ("0001" official accounts, "0008" live rooms, ...) and may add
 * its own parameters; the key comes back as content.result.
 */
public class ShareKeyApi {

    /** body field of the share scene code */
    public static final String KEY_SCENE_CODE = "bizCode";

    interface Service {
        @POST
        Observable<BaseAppEntity<ShareKeyResponse>> getKey(@Url String url, @Body Map<String, Object> body);
    }

    /** The user's share key with no particular scene. */
    public Observable<BaseAppEntity<ShareKeyResponse>> getShareKey() {
        return getShareKey(null, null);
    }

    /** The user's share key for the scene code, with the page's parameters (either may be null). */
    public Observable<BaseAppEntity<ShareKeyResponse>> getShareKey(String sceneCode, Map<String, Object> params) {
        Map<String, Object> body = new HashMap<>();
        if (params != null) {
            body.putAll(params);
        }
        if (sceneCode != null) {
            body.put(KEY_SCENE_CODE, sceneCode);
        }
        return ServiceGenerator.create(Service.class).getKey(HostUrls.shareKeyUrl, body);
    }
}
