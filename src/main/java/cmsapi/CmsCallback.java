package cmsapi;

/**
 * Answer of a callback-style CMS load, delivered on the main thread. The content is parsed into the
 * type argument the (anonymous) callback class is declared with, e.g.
 * {@code new CmsCallback<KeyValueItem>() {...}}; String receives the raw content.
 */
public interface CmsCallback<T> {

    void onSuccess(T data);

    void onError(Throwable throwable);
}
