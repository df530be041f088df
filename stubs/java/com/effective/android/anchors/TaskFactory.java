/* Stand-in for the Anchors start-up library (com.effective.android.anchors; not served by any
 * registry): hands out the task for a name through a TaskCreator, one instance per name. */
package com.effective.android.anchors;

import java.util.HashMap;
import java.util.Map;

public class TaskFactory {

    private final TaskCreator creator;
    private final Map<String, i_2> cache = new HashMap<>();

    public TaskFactory(TaskCreator creator) {
        this.creator = creator;
    }

    /**
     * The task made for this name (made once, then reused), or null when the creator has no task
     * for it.
     */
    public synchronized i_2 getTask(String taskName) {
        if (cache.containsKey(taskName)) {
            return cache.get(taskName);
        }
        i_2 task = creator == null ? null : creator.createTask(taskName);
        if (task != null) {
            task.setName(taskName);
        }
        cache.put(taskName, task);
        return task;
    }
}
