package locating;

import com.daldenia.component.location.model.AppLocationInfo;

/**
 * Told once with the result of a location request (AppLocationService.startLocation).
 */
public interface LocationCallback {

    void onLocationSuccess(AppLocationInfo appLocationInfo);

    /**
     * msg says why, e.g. "定位失败"; may be null.
     */
    void onLocationFailed(String msg);
}
