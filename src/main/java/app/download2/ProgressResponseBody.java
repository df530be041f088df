/*
 * Wraps another OkHttp response body and passes its content type and length through unchanged. The
 * source it hands out counts bytes as they are read and reports percent progress to the listener.
 * That source is built on the first call to source() and cached, so every caller reads through one
 * shared counter.
 */
package app.download2;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import app.downloadcore.DownloadListener2;

public class ProgressResponseBody extends ResponseBody {
    public ResponseBody responseBody;
    public DownloadListener2 listener;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, DownloadListener2 listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    // Reports the read progress to the listener as the body is consumed.
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            public long bytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesThisRead = super.read(sink, byteCount);
                // At end of stream read returns -1, which is not added, so the running count stays
                // equal to the bytes actually read.
                bytesRead += bytesThisRead == -1 ? 0 : bytesThisRead;
                if (listener != null && bytesThisRead != -1 && responseBody.contentLength() > 0) {
                    // For example, 300 of 1200 bytes gives 300 * 100 / 1200 = 25. Nothing is
                    // reported when the length is unknown.
                    listener.onProgress((int) (bytesRead * 100 / responseBody.contentLength()));
                }
                return bytesThisRead;
            }
        };
    }
}
