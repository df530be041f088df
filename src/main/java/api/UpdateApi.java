package api;

import com.quarinex.common.update.model.UpdateModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** Retrofit service of the app update check: the update config is a JSON file at a full address. */
public interface UpdateApi {

    @GET
    Observable<UpdateModel> getUpdateInfo(@Url String url);
}
