package location;

import com.daldenia.component.location.model.AppLocationInfo;

/**
 * Registered with AppLocationService.addListener: told of every fix while registered. Locating
 * runs while at least one listener is registered.
 */
public interface AppLocationListener {

    void onLocationChanged(AppLocationInfo appLocationInfo);

    void onLocationFailed(String msg);
}
