package sharekey;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.quarinex.component.function.net.ServiceGenerator;
import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.ShareUtils;
import com.quarinex.kwmoduleshare.model.KwKeyRespModel;
import com.quarinex.kwmoduleshare.model.ShareEntity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import app.network2.KeyApi;
import app.network2.ReportApi;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Loads what a share needs from the share service: the share key that marks the user's links,
 * and the code pictures of a poster (the mini code from the mini code service, or a QR code of the
 * link made on the device). The app knows no service of its own that renders whole posters, so a
 * share keeps the picture it already has and the scene it was given.
 */
public class ShareKeyRepository {

    /** fetchPosterBytes type of the poster with a QR code of the link */
    public static final String TYPE_POSTER = "1";
    /** fetchPosterBytes type of the poster with the mini-program code */
    public static final String TYPE_MINI = "2";

    private final Context context;

    public ShareKeyRepository(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    /** The share key for the entity's link; "" when the service gives none. */
    public Observable<String> loadKey(ShareEntity entity) {
        Map<String, String> params = new HashMap<>(8);
        putIfSet(params, "share_key_title", entity.getTitle());
        putIfSet(params, "share_key_link", entity.getLink());
        putIfSet(params, "share_key_link_id", entity.getLinkId());
        putIfSet(params, "share_key_link_type", entity.getLinkType());
        putIfSet(params, "share_key_second_type", entity.getSecondType());
        return ServiceGenerator.create(KeyApi.class).getKey(params).map(new Function<KwKeyRespModel, String>() {
            @Override
            public String apply(KwKeyRespModel response) {
                return response.isSuccessful() && response.getData() != null ? response.getData() : "";
            }
        });
    }

    /**
     * The code picture of a poster as PNG/JPEG bytes: type "2" asks the mini code service for the
     * entity's page and scene, any other type draws a QR code of the link.
     */
    public Observable<byte[]> fetchPosterBytes(String type, final ShareEntity entity) {
        if (TYPE_MINI.equals(type) && ShareUtils.isMiniProgramShare(entity)) {
            try {
                JSONObject json = new JSONObject();
                json.put("page", entity.getPage());
                json.put("scene", entity.getScene());
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
                return ServiceGenerator.create(ReportApi.class)
                        .submit(ShareUtils.getMiniCodeUrl(entity.getExtras()), body)
                        .map(new Function<ResponseBody, byte[]>() {
                            @Override
                            public byte[] apply(ResponseBody responseBody) throws Exception {
                                return responseBody.bytes();
                            }
                        });
            } catch (Exception e) {
                return Observable.error(e);
            }
        }
        return Observable.fromCallable(() -> {
            int size = context != null ? context.getResources().getDimensionPixelSize(R.dimen.share_231dp) : 600;
            Bitmap qrCode = ShareUtils.createQrCode(entity.getLink(), size, size);
            if (qrCode == null) {
                return new byte[0];
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            qrCode.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        });
    }

    /**
     * The picture to share as the poster; "2" is the video variant. With no poster service the
     * entity's own picture is used; no picture gives empty bytes (the caller keeps its image).
     */
    public Observable<byte[]> loadImageBytes(String type, ShareEntity entity) {
        byte[] bytes = entity.getImageBytes();
        return Observable.just(bytes != null ? bytes : new byte[0]);
    }

    /** The mini code scene of the entity; "" when it has none. */
    public Observable<String> loadScene(ShareEntity entity) {
        return Observable.just(entity.getScene() != null ? entity.getScene() : "");
    }

    /** The entity with its poster picture and scene filled in, ready to share. */
    public Observable<ShareEntity> prepareEntity(final ShareEntity entity) {
        return Observable.zip(loadImageBytes(TYPE_POSTER, entity), loadScene(entity), (bytes, scene) -> {
            if (bytes.length > 0) {
                entity.setImageBytes(bytes);
            }
            if (!TextUtils.isEmpty(scene)) {
                entity.setScene(scene);
            }
            return entity;
        });
    }

    private static void putIfSet(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }
}
