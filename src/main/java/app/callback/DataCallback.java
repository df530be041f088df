package app.callback;

import java.util.List;

/**
 * Result of a data request of a refreshable page: onStart when it begins, then onSuccess with one
 * item (scroll pages) or with a page of items (list pages), or onFail with the error message.
 */
public interface DataCallback<T> {

    void onStart();

    void onSuccess(T data);

    void onSuccess(List<T> list);

    void onFail(String msg);
}
