/* Stand-in for the Anchors start-up library (com.effective.android.anchors; not served by any
 * registry). h_2 is the obfuscated name of the library's Project: a named graph of start-up tasks
 * and their dependencies. h_2.b_2 is its Builder: b(name) adds the task of that name (made by the
 * task factory) and makes it the current one, e(name) makes the current task depend on the named
 * task, c() builds the graph.
 * A name the factory answers with null stays in the graph as an empty node: it runs nothing, and
 * tasks that depend on it wait only for what it depends on. */
package com.effective.android.anchors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class h_2 {

    private final String name;
    /** task name -> task (null for names the factory made no task for), in insertion order */
    private final Map<String, i_2> tasks;
    /** task name -> names it depends on */
    private final Map<String, Set<String>> dependencies;

    h_2(String name, Map<String, i_2> tasks, Map<String, Set<String>> dependencies) {
        this.name = name;
        this.tasks = tasks;
        this.dependencies = dependencies;
    }

    public String getName() {
        return name;
    }

    List<String> getTaskNames() {
        return new ArrayList<>(tasks.keySet());
    }

    i_2 getTask(String taskName) {
        return tasks.get(taskName);
    }

    boolean contains(String taskName) {
        return tasks.containsKey(taskName);
    }

    Set<String> getDependencies(String taskName) {
        Set<String> deps = dependencies.get(taskName);
        return deps == null ? Collections.<String>emptySet() : deps;
    }

    public static class b_2 {

        private final String name;
        private final TaskFactory factory;
        private final Map<String, i_2> tasks = new LinkedHashMap<>();
        private final Map<String, Set<String>> dependencies = new LinkedHashMap<>();
        private String current;

        public b_2(String name, TaskFactory factory) {
            this.name = name;
            this.factory = factory;
        }

        /**
         * Adds the named task and makes it the task later e(..) calls refer to.
         */
        public b_2 b(String taskName) {
            addNode(taskName);
            current = taskName;
            return this;
        }

        /**
         * The current task depends on the named task (which is added if not yet in the graph).
         */
        public b_2 e(String dependencyName) {
            if (current == null) {
                throw new IllegalStateException("no task added before dependOn(" + dependencyName + ")");
            }
            if (dependencyName.equals(current)) {
                throw new IllegalArgumentException("task " + current + " cannot depend on itself");
            }
            addNode(dependencyName);
            dependencies.get(current).add(dependencyName);
            return this;
        }

        public h_2 c() {
            Map<String, Set<String>> deps = new LinkedHashMap<>();
            for (Map.Entry<String, Set<String>> entry : dependencies.entrySet()) {
                deps.put(entry.getKey(), Collections.unmodifiableSet(new LinkedHashSet<>(entry.getValue())));
            }
            h_2 project = new h_2(name, new LinkedHashMap<>(tasks), deps);
            a_2.checkAcyclic(project);
            return project;
        }

        private void addNode(String taskName) {
            if (!tasks.containsKey(taskName)) {
                tasks.put(taskName, factory == null ? null : factory.getTask(taskName));
                dependencies.put(taskName, new LinkedHashSet<String>());
            }
        }
    }
}
