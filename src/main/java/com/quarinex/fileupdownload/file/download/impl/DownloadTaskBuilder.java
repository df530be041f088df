/*
 * Builds a Downloader backed by OkHttp. download runs a blocking GET on the calling thread and
 * streams the body into a sibling .part file. Only after the whole body is written does it replace
 * the target with that file. The debug flag, copied when the downloader is built, turns on one log
 * line per finished download.
 */
package com.quarinex.fileupdownload.file.download.impl;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import filedownload.Downloader;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Makes the app's Downloader: a plain HTTP GET saved to the target file (through a temporary file,
 * so a broken download leaves no partial target).
 */
public final class DownloadTaskBuilder {

    private DownloadTaskBuilder() {
    }

    public static class Builder {
        private Context context;
        private boolean debug;
        private String qqAppId;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setQqAppId(String qqAppId) {
            this.qqAppId = qqAppId;
            return this;
        }

        public Downloader build() {
            // Copied so that later setDebug calls on this builder do not change a downloader that
            // was already built.
            final boolean logging = debug;
            final OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
            return new Downloader() {
                @Override
                public File download(String url, File target) throws IOException {
                    File parent = target.getParentFile();
                    // Missing parent folders are created first; a failed mkdirs is thrown as an
                    // IOException.
                    if (parent != null && !parent.exists() && !parent.mkdirs()) {
                        throw new IOException("cannot create " + parent);
                    }
                    // For target /x/a.apk the body goes to /x/a.apk.part, and the target itself is
                    // not touched until the copy finishes.
                    File temp = new File(target.getPath() + ".part");
                    try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                        // Any non-2xx status is thrown as an IOException carrying the code, for
                        // example "HTTP 404".
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new IOException("download failed: HTTP " + response.code());
                        }
                        // Both streams close when the copy ends or fails, and the response closes
                        // with the outer try.
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                            }
                        }
                    }
                    // renameTo may not overwrite an existing file on every platform, so an old
                    // target is deleted first.
                    if (target.exists() && !target.delete()) {
                        throw new IOException("cannot replace " + target);
                    }
                    if (!temp.renameTo(target)) {
                        throw new IOException("cannot move download to " + target);
                    }
                    if (logging) {
                        Log.d("Downloader", "downloaded " + url + " to " + target);
                    }
                    return target;
                }
            };
        }
    }
}
