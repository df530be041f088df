/* Stand-in for the Anchors start-up library (com.effective.android.anchors; not served by any
 * registry). i_2 is the obfuscated name of the library's Task: a unit of start-up work that runs
 * either on the starting thread (sync) or on the library's background executor (async), in the
 * processes its Process filter allows. Among tasks that are ready at the same time, a higher
 * priority runs first. */
package com.effective.android.anchors;

import android.app.Application;

public abstract class i_2 {

    private final boolean async;
    private final Process process;
    private int priority;
    private String name;

    public i_2(boolean async, Process process) {
        this.async = async;
        this.process = process == null ? Process.ALL : process;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isAsync() {
        return async;
    }

    public Process getProcess() {
        return process;
    }

    public String getName() {
        return name == null ? getClass().getSimpleName() : name;
    }

    void setName(String name) {
        this.name = name;
    }

    /**
     * The task's work.
     *
     * @param projectName name of the task graph being run
     * @param application the application the run was started for
     */
    public abstract void run(String projectName, Application application);
}
