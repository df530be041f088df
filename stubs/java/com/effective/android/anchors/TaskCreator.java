/* Stand-in for the Anchors start-up library (com.effective.android.anchors; not served by any
 * registry): makes the task for a task name; may answer null when it has no task for that name. */
package com.effective.android.anchors;

public interface TaskCreator {
    i_2 createTask(String taskName);
}
