/*
 * Lets a screen expose its Context, show or hide loading progress, and handle reLogin.
 */
package app.view;

import android.content.Context;

public interface LoadingView {

    Context getContext();

    void showLoadingProgress();

    void hideLoadingProgress();

    void reLogin();
}
