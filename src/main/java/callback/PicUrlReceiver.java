package callback;

/**
 * A poster view that shows a picture the user picks: the poster screen hands it the chosen (and
 * cropped) picture's path or URL.
 */
public interface PicUrlReceiver {

    void setPicUrl(String url);
}
