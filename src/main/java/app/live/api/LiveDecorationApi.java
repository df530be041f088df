package app.live.api;

import com.quarinex.common.model.BApiDataEntity;
import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.common.model.BaseDataEntity6;
import com.quarinex.decoration.live.model.LiveDecorationRequestModel;
import com.quarinex.decoration.live.model.PageItemModel;
import com.quarinex.decoration.live.model.QuerySpuInfoListModel;
import com.quarinex.decoration.live.model.RoomDetailModel;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Calls of the live-room decoration screens and the product-library search; each takes its full
 * address (constant.ApiPaths, liveconfig.LiveUrls).
 */
public interface LiveDecorationApi {

    /** Saves the room's decoration: its token and the goods slots, as JSON. */
    @POST
    Observable<BaseDataEntity3> createRoom(@Url String url, @Body LiveDecorationRequestModel model);

    /** The room's saved decoration, by room token. */
    @GET
    Observable<BaseDataEntity3<RoomDetailModel>> getRoomDetail(@Url String url, @Query("token") String token);

    /** The page types a slot can link to, for a scene ("live"). */
    @GET
    Observable<BaseDataEntity6<List<PageItemModel>>> getPageList(@Url String url, @Query("type") String type);

    /** One page of product-library SPUs: keyWords (none before a search), pageNo, pageSize, as JSON. */
    @POST
    Observable<BApiDataEntity<QuerySpuInfoListModel>> querySpuInfoList(@Url String url, @Body Map<String, Object> params);
}
