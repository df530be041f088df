/*
 * Sends a video upload request through the inherited ProxyHttpClient request method. It passes
 * filename as app and path as source to the vvideo/upload endpoint on the given bucket host.
 */
package app.video.upload;

import com.quarinex.component.function.net.NetCallbacks;
import com.quarinex.component.internal.ProxyHttpClient;

import java.util.HashMap;
import java.util.Map;

public class VideoUploader extends ProxyHttpClient {

    public void uploadVideo(String bucket, String filename, String path, NetCallbacks.Callback callback) {
        Map<String, String> map = new HashMap();
        map.put("app", filename);
        map.put("source", path);
        request(String.format("https://%s/vvideo/upload", bucket), map, callback);
    }

}
