package app.listdata;

import androidx.lifecycle.MutableLiveData;

/**
 * What a request object can ask of the page that shows it. The calls are not made on the page
 * directly: each becomes an ActionEvent on getActionLiveData, which the page observes.
 */
public interface JetpackLoadingView {

    MutableLiveData<ActionEvent> getActionLiveData();

    void showLoadingMessage(String message);

    void hideLoadingProgress();

    void showErrorMessage(String message);

    void showEmptyView();

    void reLogin();
}
