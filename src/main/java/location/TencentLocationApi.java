package location;

import androidx.annotation.NonNull;

import com.daldenia.component.location.model.AppTencentPoiContent;
import com.daldenia.component.location.model.AppTencentPoiSearchContent;
import com.daldenia.component.location.tencent.AppLocationTencentDistrictContent;

import io.reactivex.Observable;

import java.util.Map;

import kotlin.Metadata;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

@Metadata(bv = {1, 0, 3}, d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010$\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J5\u0010\t\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\b0\u00072\b\b\u0001\u0010\u0003\u001a\u00020\u00022\u0019\b\u0001\u0010\u0006\u001a\u0013\u0012\u0004\u0012\u00020\u0002\u0012\t\u0012\u00070\u0001\u00a2\u0006\u0002\b\u00050\u0004H'J5\u0010\u000b\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\n0\u00072\b\b\u0001\u0010\u0003\u001a\u00020\u00022\u0019\b\u0001\u0010\u0006\u001a\u0013\u0012\u0004\u0012\u00020\u0002\u0012\t\u0012\u00070\u0001\u00a2\u0006\u0002\b\u00050\u0004H'J5\u0010\r\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\f0\u00072\b\b\u0001\u0010\u0003\u001a\u00020\u00022\u0019\b\u0001\u0010\u0006\u001a\u0013\u0012\u0004\u0012\u00020\u0002\u0012\t\u0012\u00070\u0001\u00a2\u0006\u0002\b\u00050\u0004H'\u00a8\u0006\u000e", d2 = {"Lmj/a;", "", "", "url", "", "Lkotlin/jvm/a;", "map", "Lio/reactivex/Observable;", "Lcom/daldenia/component/location/model/AppTencentPoiContent;", "b", "Lcom/daldenia/component/location/model/AppTencentPoiSearchContent;", "c", "Lcom/daldenia/component/location/tencent/AppLocationTencentDistrictContent;", "a", "component_release"}, k = 1, mv = {1, 4, 1})
public interface TencentLocationApi {
    @GET
    @NonNull
    Observable<AppLocationTencentDistrictContent> getDistrict(@Url @NonNull String url, @QueryMap @NonNull Map<String, Object> params);

    @GET
    @NonNull
    Observable<AppTencentPoiContent> getPoi(@Url @NonNull String url, @QueryMap @NonNull Map<String, Object> params);

    @GET
    @NonNull
    Observable<AppTencentPoiSearchContent> searchPoi(@Url @NonNull String url, @QueryMap @NonNull Map<String, Object> params);
}
