package com.quarinex.cms.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.quarinex.cms.config.entry.CmsRegistryList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Where CMS documents come from: the network (HTTP GET of the document url) and a disk cache under
 * the app's cache directory (cms/), one file per url plus the version it was fetched at. A CMS id
 * that is not a url is read from {@link CmsConfig#PUBLISH_URL_FORMAT}. The registry at the
 * registry url maps document urls to their current version ("data": {url: version}); a cached
 * document whose version matches is current.
 */
public final class CmsStore {

    private static final String TAG = "CmsStore";
    private static CmsStore instance;

    private final File dir;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private final Map<String, String> registry = new HashMap<>();

    private CmsStore(Context context) {
        dir = new File(context.getApplicationContext().getCacheDir(), "cms");
    }

    public static synchronized CmsStore get(Context context) {
        if (instance == null) {
            instance = new CmsStore(context);
        }
        return instance;
    }

    public synchronized void reset() {
        registry.clear();
    }

    static String toUrl(String cmsId) {
        if (cmsId != null && (cmsId.startsWith("http://") || cmsId.startsWith("https://"))) {
            return cmsId;
        }
        return String.format(CmsConfig.PUBLISH_URL_FORMAT, cmsId);
    }

    /** the content at the url; IOException when the request fails or the answer is not 2xx */
    String fetch(String url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("cms request failed: HTTP " + response.code() + " " + url);
            }
            return response.body().string();
        } catch (IllegalArgumentException e) {
            throw new IOException("bad cms url: " + url, e);
        }
    }

    /** fetches the url and keeps the content in the cache */
    String fetchAndCache(String url) throws IOException {
        String content = fetch(url);
        write(file(url), content);
        String version = registryVersion(url);
        write(versionFile(url), version == null ? "" : version);
        return content;
    }

    /** the cached content of the url, or null */
    String cached(String url) {
        return read(file(url));
    }

    /** whether the cached content of the url is at the registry's current version */
    boolean cacheCurrent(String url) {
        String version = registryVersion(url);
        return version != null && version.equals(read(versionFile(url))) && cached(url) != null;
    }

    private synchronized String registryVersion(String url) {
        return registry.get(url);
    }

    /** loads the registry in the background; a failure keeps what was known */
    public void refreshRegistryAsync(final CmsConfig config) {
        final String url = config.getRegistryUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                config.getCmsRegisterLock().lock();
                try {
                    CmsRegistryList list = JSON.parseObject(fetch(url), CmsRegistryList.class);
                    if (list != null && !list.isEmpty()) {
                        synchronized (CmsStore.this) {
                            registry.putAll(list.getData());
                        }
                    }
                } catch (Exception e) {
                    Log.d(TAG, "registry not loaded: " + e.getMessage());
                } finally {
                    config.getCmsRegisterLock().unlock();
                }
            }
        }, "cms-registry");
        thread.setDaemon(true);
        thread.start();
    }

    private File file(String url) {
        return new File(dir, md5(url) + ".json");
    }

    private File versionFile(String url) {
        return new File(dir, md5(url) + ".version");
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return Integer.toHexString(text.hashCode());
        }
    }

    private static synchronized void write(File file, String content) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.d(TAG, "cache not written: " + e.getMessage());
        }
    }

    private static synchronized String read(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            while (offset < data.length) {
                int read = in.read(data, offset, data.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            return new String(data, 0, offset, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
