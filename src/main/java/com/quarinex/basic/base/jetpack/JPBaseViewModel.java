package com.quarinex.basic.base.jetpack;

import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * Base of the page view models. A view model holds the page state as LiveData and hands its
 * network work to request objects (JetpackBaseViewModel). The page observes each request's
 * action LiveData to show loading, errors and the login page.
 */
public abstract class JPBaseViewModel extends ViewModel {

    /**
     * The request objects of this view model, or null/empty when it makes no requests.
     */
    public abstract List<JetpackBaseViewModel> getRequests();

    /**
     * Ends the requests' subscriptions with the view model.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        List<JetpackBaseViewModel> requests = getRequests();
        if (requests != null) {
            for (JetpackBaseViewModel request : requests) {
                if (request != null) {
                    request.disposeAll();
                }
            }
        }
    }
}
