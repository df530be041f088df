/*
 * Exposes update version and mode, and runs update checks, prompts and downloads as RxJava
 * Observables of Boolean.
 */
package app.update.api;

import android.content.Context;

import io.reactivex.Observable;

public interface UpdateService {
    int getUpdateVersion();

    Observable<Boolean> checkUpdate(Context context);

    Observable<Boolean> showUpdate(Context context, Observable<UpdateInfo2> getUpdateInfo);

    int getUpdateMode();

    Observable<Boolean> isUpdateAvailable(Context context);

    Observable<Boolean> downloadUpdate(Context context);
}
