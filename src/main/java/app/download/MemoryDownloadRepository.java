/*
 * Keeps download tasks in memory in two maps keyed by task URL, one for queued tasks and one for
 * completed ones. Each map is a LinkedHashMap wrapped by Collections.synchronizedMap, so single
 * map calls are synchronized and values keep insertion order. A task enters through enqueue and
 * leaves the queue through markCompleted, which puts it in the completed map only when
 * includeCompleted is set; remove drops it from both maps. The getters return new ArrayList
 * copies, so changing a returned list does not change the repository.
 */
package app.download;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.downloadcore.DownloadListener2;
import app.downloadcore.DownloadTask;

public class MemoryDownloadRepository implements DownloadRepository {

    public Map<String, DownloadTask> queuedDownloads;
    public Map<String, DownloadTask> completedDownloads;
    /**
     * When false, markCompleted only removes the task from the queue, so completed tasks are not
     * recorded and getAllDownloads lists queued tasks only.
     */
    public boolean includeCompleted = false;

    public MemoryDownloadRepository() {
        // Defaults to not tracking completed tasks.
        this(false);
    }

    public MemoryDownloadRepository(boolean includeCompleted) {
        this.includeCompleted = includeCompleted;
        queuedDownloads = Collections.synchronizedMap(new LinkedHashMap<>());
        completedDownloads = Collections.synchronizedMap(new LinkedHashMap<>());
    }

    @Override
    public void addListener(DownloadListener2 listener) {

    }

    @Override
    public void clear() {
        // The size checks only skip clearing maps that are already empty; the result is the same
        // either way.
        if (queuedDownloads != null) {
            if (queuedDownloads.size() > 0) {
                queuedDownloads.clear();
            }
        }
        if (completedDownloads != null) {
            if (completedDownloads.size() > 0) {
                completedDownloads.clear();
            }
        }
    }

    @Override
    public List<DownloadTask> getAllDownloads() {
        // Queued tasks come first, then completed ones if tracked; for example, 2 queued and 1
        // completed with includeCompleted true give a list of 3 in that order.
        List<DownloadTask> tasks = new ArrayList<>();
        tasks.addAll(queuedDownloads.values());
        if (includeCompleted) {
            tasks.addAll(completedDownloads.values());
        }
        return tasks;
    }

    @Override
    public List<DownloadTask> getCompletedDownloads() {
        List<DownloadTask> tasks = new ArrayList<>();
        tasks.addAll(completedDownloads.values());
        return tasks;
    }

    @Override
    public List<DownloadTask> getQueuedDownloads() {
        List<DownloadTask> tasks = new ArrayList<>();
        tasks.addAll(queuedDownloads.values());
        return tasks;
    }

    @Override
    public void markCompleted(DownloadTask task) {
        // A null task, or one with a null or empty URL, is ignored because the URL is the map key.
        if (task != null && !TextUtils.isEmpty(task.getUrl())) {
            queuedDownloads.remove(task.getUrl());
            if (includeCompleted) {
                completedDownloads.put(task.getUrl(), task);
            }
        }
    }

    @Override
    public void remove(DownloadTask task) {
        if (task != null && !TextUtils.isEmpty(task.getUrl())) {
            queuedDownloads.remove(task.getUrl());
            completedDownloads.remove(task.getUrl());
        }
    }

    @Override
    public DownloadTask findQueued(String url) {
        if (TextUtils.isEmpty(url)) return null;
        return queuedDownloads.get(url);
    }

    @Override
    public DownloadTask findCompleted(String url) {
        if (TextUtils.isEmpty(url)) return null;
        return completedDownloads.get(url);
    }

    @Override
    public boolean enqueue(DownloadTask task) {
        if (task != null && !TextUtils.isEmpty(task.getUrl())) {
            // A URL that is already completed or already queued is rejected with false. Each URL
            // therefore appears at most once, and the task that was enqueued first is kept.
            if (completedDownloads.containsKey(task.getUrl())) {
                return false;
            }
            if (queuedDownloads.containsKey(task.getUrl())) {
                return false;
            }
            queuedDownloads.put(task.getUrl(), task);
            return true;
        }
        return false;
    }
}
