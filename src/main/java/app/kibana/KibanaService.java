/*
 * Asynchronous checks of whether reporting is enabled overall or per page, API, app version or
 * event, plus setting a user id.
 */
package app.kibana;

import io.reactivex.Observable;

public interface KibanaService {

    Observable<Boolean> isKibanaEnabled();

    Observable<Boolean> isPageEnabled(String pageUrl);

    Observable<Boolean> isApiEnabled(String apiPath);

    Observable<Boolean> isServiceEnabled(String appVersion);

    Observable<Boolean> isEventEnabled(String pageUrl, String path);

    void setUserId(String userId);
}
