/* Stand-in for the Anchors start-up library (com.effective.android.anchors; not served by any
 * registry). a_2 is the obfuscated name of the library's AnchorsManager, used as
 * a_2.d() (getInstance) .i(application) .c(debuggable) .b(anchor names...) .k(factory, graph) (start).
 *
 * k(..) really runs the graph in dependency order:
 *  - tasks whose Process filter excludes this process (MAIN outside the main process) and names the
 *    factory made no task for are empty nodes: they complete at once;
 *  - sync tasks run one after another on the calling thread, in dependency order (ties: higher
 *    priority first, then the order they were added), each after all its dependencies finished
 *    (waiting for async dependencies if need be);
 *  - async tasks go to a background executor as soon as all their dependencies finished;
 *  - k(..) returns once all sync tasks and all anchor tasks have finished; other async tasks may
 *    still be running.
 * A sync task that throws ends the start with that exception (as the real library crashes); an async
 * task that throws is logged and counts as finished so that the tasks after it still run. */
package com.effective.android.anchors;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class a_2 {

    private static final String TAG = "Anchors";
    private static final a_2 INSTANCE = new a_2();

    private Application application;
    private boolean debuggable;
    private final Set<String> anchors = new LinkedHashSet<>();
    private final ExecutorService executor;

    private a_2() {
        int threads = Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors()));
        final AtomicInteger count = new AtomicInteger();
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "anchors-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    /** getInstance */
    public static a_2 d() {
        return INSTANCE;
    }

    /** the application handed to every task, and used to tell the main process */
    public a_2 i(Application application) {
        this.application = application;
        return this;
    }

    /** debuggable: logs each task's start, end and time */
    public a_2 c(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    /** addAnchor: start returns only after these tasks finished */
    public a_2 b(String... taskNames) {
        if (taskNames != null) {
            anchors.addAll(Arrays.asList(taskNames));
        }
        return this;
    }

    /** start: runs the graph (see the header); anchors are looked up by name in the graph */
    public a_2 k(TaskFactory factory, h_2 project) {
        if (project == null) {
            return this;
        }
        Set<String> anchorNames;
        synchronized (this) {
            anchorNames = new LinkedHashSet<>(anchors);
            anchors.clear();
        }
        new Run(project, anchorNames).start();
        return this;
    }

    static void checkAcyclic(h_2 project) {
        topologicalOrder(project);
    }

    /**
     * Lists name under each task it depends on.
     */
    private static void addDependents(Map<String, List<String>> dependents, h_2 project, String name) {
        for (String dep : project.getDependencies(name)) {
            List<String> list = dependents.get(dep);
            if (list == null) {
                list = new ArrayList<>();
                dependents.put(dep, list);
            }
            list.add(name);
        }
    }

    /**
     * Kahn's algorithm; among ready nodes the higher priority goes first, then insertion order.
     */
    static List<String> topologicalOrder(final h_2 project) {
        final List<String> names = project.getTaskNames();
        Map<String, Integer> indegree = new HashMap<>();
        Map<String, List<String>> dependents = new HashMap<>();
        for (String name : names) {
            indegree.put(name, project.getDependencies(name).size());
            addDependents(dependents, project, name);
        }
        PriorityQueue<String> ready = new PriorityQueue<>(Math.max(1, names.size()), new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                int pa = priorityOf(project.getTask(a));
                int pb = priorityOf(project.getTask(b));
                if (pa != pb) {
                    return pa > pb ? -1 : 1;
                }
                return Integer.compare(names.indexOf(a), names.indexOf(b));
            }
        });
        for (String name : names) {
            if (indegree.get(name) == 0) {
                ready.add(name);
            }
        }
        List<String> order = new ArrayList<>();
        while (!ready.isEmpty()) {
            String name = ready.poll();
            order.add(name);
            List<String> list = dependents.get(name);
            if (list != null) {
                for (String next : list) {
                    int left = indegree.get(next) - 1;
                    indegree.put(next, left);
                    if (left == 0) {
                        ready.add(next);
                    }
                }
            }
        }
        if (order.size() != names.size()) {
            List<String> cyclic = new ArrayList<>(names);
            cyclic.removeAll(order);
            throw new IllegalStateException("task graph " + project.getName() + " has a cycle among " + cyclic);
        }
        return order;
    }

    private static int priorityOf(i_2 task) {
        return task == null ? 0 : task.getPriority();
    }

    private boolean isMainProcess() {
        if (application == null) {
            return true;
        }
        String processName = null;
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        }
        return processName == null || processName.length() == 0 || processName.equals(application.getPackageName());
    }

    /** One run of one graph. */
    private class Run {
        private final h_2 project;
        private final Set<String> anchorNames;
        private final List<String> order;
        private final Map<String, CountDownLatch> done = new HashMap<>();
        private final Map<String, AtomicInteger> pending = new HashMap<>();
        private final Map<String, List<String>> dependents = new HashMap<>();
        private final boolean mainProcess;

        Run(h_2 project, Set<String> anchorNames) {
            this.project = project;
            this.anchorNames = anchorNames;
            this.order = topologicalOrder(project);
            this.mainProcess = isMainProcess();
            for (String name : order) {
                done.put(name, new CountDownLatch(1));
                pending.put(name, new AtomicInteger(project.getDependencies(name).size()));
                addDependents(dependents, project, name);
            }
        }

        void start() {
            // async roots can start at once
            for (String name : order) {
                if (isAsyncNode(name) && project.getDependencies(name).isEmpty()) {
                    submit(name);
                }
            }
            for (String name : order) {
                if (isAsyncNode(name)) {
                    continue;
                }
                for (String dep : project.getDependencies(name)) {
                    await(dep);
                }
                runNode(name);
            }
            for (String anchor : anchorNames) {
                if (done.containsKey(anchor)) {
                    await(anchor);
                } else if (debuggable) {
                    Log.w(TAG, "anchor " + anchor + " is not in graph " + project.getName());
                }
            }
        }

        /** Empty nodes and filtered-out tasks are "sync": they complete on the calling thread. */
        private boolean isAsyncNode(String name) {
            i_2 task = project.getTask(name);
            return task != null && task.isAsync() && runsHere(task);
        }

        private boolean runsHere(i_2 task) {
            return task.getProcess() == Process.ALL || mainProcess;
        }

        private void submit(final String name) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        runNode(name);
                    } catch (Throwable t) {
                        Log.e(TAG, "async task " + name + " failed", t);
                    }
                }
            });
        }

        private void runNode(String name) {
            i_2 task = project.getTask(name);
            try {
                if (task != null && runsHere(task)) {
                    long begin = System.currentTimeMillis();
                    if (debuggable) {
                        Log.d(TAG, "start " + name + " on " + Thread.currentThread().getName());
                    }
                    task.run(project.getName(), application);
                    if (debuggable) {
                        Log.d(TAG, "end " + name + " after " + (System.currentTimeMillis() - begin) + " ms");
                    }
                } else if (debuggable) {
                    Log.d(TAG, "skip " + name + (task == null ? " (no task made for it)" : " (not for this process)"));
                }
            } finally {
                finish(name);
            }
        }

        private void finish(String name) {
            done.get(name).countDown();
            List<String> next = dependents.get(name);
            if (next == null) {
                return;
            }
            for (String dependent : next) {
                if (pending.get(dependent).decrementAndGet() == 0 && isAsyncNode(dependent)) {
                    submit(dependent);
                }
            }
        }

        private void await(String name) {
            CountDownLatch latch = done.get(name);
            if (latch == null) {
                return;
            }
            boolean interrupted = false;
            while (true) {
                try {
                    latch.await();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
