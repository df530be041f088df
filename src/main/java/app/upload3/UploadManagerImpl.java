/*
 * Keeps upload tasks in two insertion-ordered maps keyed by file path: one for queued tasks and
 * one for completed tasks. A task enters through addToQueue and leaves the queue through
 * markCompleted or remove. Completed tasks are kept only when includeCompleted is true. Each map
 * is wrapped with Collections.synchronizedMap, so each single map call is synchronized, but a
 * check followed by a put is not one atomic step.
 */
package app.upload3;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fileupload.UploadCallback;
import fileupload.UploadTask;

public class UploadManagerImpl implements UploadManager {

    public Map<String, UploadTask> queuedUploads;

    public Map<String, UploadTask> completedUploads;

    /**
     * When false, finished tasks are dropped instead of stored. As a result, getCompletedUploads
     * stays empty and getAllUploads lists only queued tasks.
     */
    public boolean includeCompleted = false;

    public UploadManagerImpl() {
        this(false);
    }

    public UploadManagerImpl(boolean includeCompleted) {
        this.includeCompleted = includeCompleted;
        queuedUploads = Collections.synchronizedMap(new LinkedHashMap<String, UploadTask>());
        completedUploads = Collections.synchronizedMap(new LinkedHashMap<String, UploadTask>());
    }

    @Override
    public void setListener(UploadCallback listener) {

    }

    @Override
    public void clearAll() {
        if (queuedUploads != null && queuedUploads.size() > 0) {
            queuedUploads.clear();
        }
        if (completedUploads != null && completedUploads.size() > 0) {
            completedUploads.clear();
        }
    }

    @Override
    public void remove(UploadTask uploadTask) {
        if (uploadTask == null || TextUtils.isEmpty(uploadTask.getFilePath())) {
            return;
        }
        // Removing from both maps means the caller need not know which state the task is in;
        // removing a key that is absent changes nothing.
        queuedUploads.remove(uploadTask.getFilePath());
        completedUploads.remove(uploadTask.getFilePath());
    }

    @Override
    public List<UploadTask> getAllUploads() {
        List<UploadTask> uploadTasks = new ArrayList<>();
        // Queued tasks come first, then completed ones, each group in insertion order. The result
        // is a new ArrayList, so adding to or removing from it does not change the maps.
        uploadTasks.addAll(queuedUploads.values());
        if (includeCompleted) {
            uploadTasks.addAll(completedUploads.values());
        }
        return uploadTasks;
    }

    @Override
    public List<UploadTask> getCompletedUploads() {
        List<UploadTask> uploadTasks = new ArrayList<>();
        uploadTasks.addAll(completedUploads.values());
        return uploadTasks;
    }

    @Override
    public List<UploadTask> getQueuedUploads() {
        List<UploadTask> uploadTasks = new ArrayList<>();
        uploadTasks.addAll(queuedUploads.values());
        return uploadTasks;
    }

    @Override
    public UploadTask getQueuedUpload(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        return queuedUploads.get(filePath);
    }

    @Override
    public boolean addToQueue(UploadTask uploadTask) {
        if (uploadTask == null || TextUtils.isEmpty(uploadTask.getFilePath())) {
            return false;
        }
        // A path that is already completed or already queued is refused, so the same file is not
        // queued twice. For example, adding /a.jpg after it was marked completed returns false,
        // but only while includeCompleted keeps that entry.
        if (completedUploads.containsKey(uploadTask.getFilePath())) {
            return false;
        }
        if (queuedUploads.containsKey(uploadTask.getFilePath())) {
            return false;
        }
        queuedUploads.put(uploadTask.getFilePath(), uploadTask);
        return true;
    }

    @Override
    public UploadTask getCompletedUpload(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        return completedUploads.get(filePath);
    }

    @Override
    public void markCompleted(UploadTask uploadTask) {
        if (uploadTask == null || TextUtils.isEmpty(uploadTask.getFilePath())) {
            return;
        }
        queuedUploads.remove(uploadTask.getFilePath());
        if (includeCompleted) {
            completedUploads.put(uploadTask.getFilePath(), uploadTask);
        }
    }
}
