/*
 * Downloads a URL into the download directory as a file named from the URL with an .xls suffix,
 * and reports start, progress, success or error to a listener. Running it as a Runnable calls
 * download. If the file already exists, download skips the network. Otherwise it queues an
 * asynchronous request, and saveResponseBody streams the response body to disk. The filePath field
 * is set by download and read by saveResponseBody for the success report.
 */
package app.download2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quarinex.component.function.net.ServiceGenerator;

import en.FileNameUtils;
import com.quarinex.component.file.FileUtils;

import monitor.StaticsTextApi;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.downloadcore.DownloadListener2;

public class FileDownloader implements Runnable {
    /**
     * Full target path. It is set by download before any request, and saveResponseBody passes it
     * to onSuccess.
     */
    public String filePath;
    public String url;
    public DownloadListener2 listener;

    public FileDownloader(String url, DownloadListener2 listener) {
        this.url = url;
        this.listener = listener;
    }

    /**
     * Copies the body to the file in 1 KB chunks. The listener gets onStart, then onProgress for
     * each chunk, then onSuccess or onError. Both streams are closed in finally whatever happens.
     */
    private void saveResponseBody(Response<ResponseBody> response, File file, DownloadListener2 listener) {

        if (listener != null) listener.onStart();

        InputStream is = null;
        OutputStream os = null;
        try {
            ResponseBody body = response.body();
            if (body == null) {
                if (listener != null) listener.onError("请求数据异常~~");
                return;
            }

            is = body.byteStream();
            // OkHttp returns -1 when the length is unknown, and in that case no progress is
            // reported.
            long totalLength = body.contentLength(); // total length
            byte data[] = new byte[1024];
            long total = 0;
            int count;

            os = new FileOutputStream(file);
            while ((count = is.read(data)) != -1) {
                os.write(data, 0, count);
                total += count;
                // refresh progress
                if (totalLength > 0) {
                    // Multiplying as a long keeps large files from overflowing int. For example,
                    // 512 of 2048 bytes gives 51200 / 2048 = 25, and integer division truncates.
                    int progress = (int) (total * 100 / totalLength);
                    if (listener != null) listener.onProgress(progress);
                }
            }

            // Success is reported once the stream ends.
            if (listener != null) listener.onSuccess(filePath);

        } catch (FileNotFoundException e) {
            if (listener != null) listener.onError("未找到文件错误~~");
            e.printStackTrace();
        } catch (IOException e) {
            // A failed read or write leaves a partial file. Deleting it keeps a later download
            // call from treating it as already present.
            file.delete();
            if (listener != null) listener.onError("读写文件错误~~");
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void download(String url, DownloadListener2 listener) {
        filePath = FileUtils.getDownloadDir();
        FileUtils.createDirectory(filePath);

        filePath += File.separator + FileNameUtils.getFileName(url) + ".xls";
        File file = new File(filePath);

        // When the file already exists, no request is made and the else branch reports success
        // with the same path.
        if (!FileUtils.exists(file) && FileUtils.canCreate(file)) { // only download if the file does not exist yet
            StaticsTextApi api = ServiceGenerator.create(StaticsTextApi.class);
            // enqueue returns at once and the callbacks run later, so download itself produces no
            // result.
            api.downloadStream(url).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                   saveResponseBody(response,file,listener);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (listener != null) {
                        listener.onError("网络错误~~");
                    }
                }
            });

        } else if (listener != null) {
            // Reached when the file exists or cannot be created; the second case ends in an error.
            if (FileUtils.exists(file)) listener.onSuccess(filePath);
            else listener.onError("未找到文件错误~~");
        }
    }

    @Override
    public void run() {
        // A null or empty url ends the run without any listener call.
        if (TextUtils.isEmpty(url)) return;
        download(url, listener);
    }
}
