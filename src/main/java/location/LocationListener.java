package location;

import com.daldenia.component.location.model.AppLocationInfo;

import locating.LocationCallback;

/**
 * A LocationCallback under the names the pages use: onSuccess for a fix, onFail / onFailed for a
 * failure (override either).
 */
public interface LocationListener extends LocationCallback {

    void onSuccess(AppLocationInfo appLocationInfo);

    default void onFailed(String msg) {
        onFail(msg);
    }

    default void onFail(String msg) {
    }

    @Override
    default void onLocationSuccess(AppLocationInfo appLocationInfo) {
        onSuccess(appLocationInfo);
    }

    @Override
    default void onLocationFailed(String msg) {
        onFailed(msg);
    }
}
