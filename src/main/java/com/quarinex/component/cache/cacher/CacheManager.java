/*
 * Holds one process-wide cache facade that pairs a memory policy and a disk policy inside a
 * CacheEngine, and forwards reads, writes, clears and lookups to it. The singleton must be set
 * through init or setSingleton before getInstance, which otherwise throws. Builder fills in a
 * default for any policy, executor or encryptor left unset, and always hands the chosen encryptor
 * to the disk policy. Asynchronous writes check their arguments on the calling thread, then run
 * the engine put on the configured TaskExecutor.
 */
package com.quarinex.component.cache.cacher;

import android.content.Context;
import android.text.TextUtils;

import cache.entry.CacheEntry;

import com.quarinex.component.cache.cacher.encrypt.Base64Encryptor;
import com.quarinex.component.cache.cacher.encrypt.Encryptor;

import storage.CacheEngine;
import storage.DiskCachePolicy;
import storage.MemoryCachePolicy;

import task.executor.TaskExecutor;
import task.executor.ThreadPoolTaskRunner;

public class CacheManager {

    /**
     * Volatile, so the unlocked read in init's double-checked test sees a fully built instance
     * without taking the lock.
     */
    private static volatile CacheManager instance;

    public static CacheEngine getEngine(CacheManager cacheManager) {
        return cacheManager.engine;
    }

    /**
     * Only the first successful call builds the instance. Later calls return at the outer check,
     * so a different context passed later is ignored and a null context is then not rejected.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    if (context == null) {
                        throw new IllegalStateException("context is null");
                    }
                    instance = new Builder(context).build();
                }
            }
        }
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("instance is not initial");
        }
        return instance;
    }

    /**
     * Replaces any existing instance, including one made by init, without checking whether one was
     * already set.
     */
    public static void setSingleton(CacheManager cacheManager) {
        if (cacheManager == null) {
            throw new IllegalArgumentException("KWCacher must not be null");
        }
        synchronized (CacheManager.class) {
            instance = cacheManager;
        }
    }

    public static class Builder {
        private MemoryCachePolicy memoryPolicy;
        private DiskCachePolicy diskPolicy;
        private TaskExecutor executor;
        private Encryptor encrypt;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public CacheManager build() {
            if (memoryPolicy == null) {
                memoryPolicy = new MemoryCachePolicy();
            }
            if (executor == null) {
                executor = new ThreadPoolTaskRunner();
            }
            if (diskPolicy == null) {
                diskPolicy = new DiskCachePolicy(context);
            }
            if(encrypt == null){
                encrypt = new Base64Encryptor();
            }
            // Runs even when a custom disk policy was supplied, so that policy's encryptor is
            // overwritten by the one held here (Base64Encryptor by default).
            diskPolicy.setEncrypt(encrypt);
            return new CacheManager(
                    memoryPolicy,
                    diskPolicy,
                    executor
            );
        }

        public Builder setDiskPolicy(DiskCachePolicy diskPolicy) {
            this.diskPolicy = diskPolicy;
            return this;
        }


        public Builder setEncrypt(Encryptor encrypt) {
            this.encrypt = encrypt;
            return this;
        }
        public Builder setExecutor(TaskExecutor executor) {
            this.executor = executor;
            return this;
        }

        public Builder setMemoryPolicy(MemoryCachePolicy memoryPolicy) {
            this.memoryPolicy = memoryPolicy;
            return this;
        }
    }

    private final CacheEngine engine;
    private TaskExecutor executor;

    private CacheManager(MemoryCachePolicy memoryCachePolicy,
                         DiskCachePolicy diskCachePolicy,
                         TaskExecutor taskExecutor
    ) {
        engine = new CacheEngine(memoryCachePolicy, diskCachePolicy);
        executor = taskExecutor;
    }

    public void clear() {
        engine.clear();
    }


    /**
     * The result is read from the entry after engine.get has run, not from a return value of the
     * engine.
     */
    public <T> T get(CacheEntry<T> action) {
        engine.get(action);
        return action.getValue();
    }

    public void putAsync(final CacheEntry entryAction) {
        // Checks run on the caller's thread, so a null entry, a null or empty key, or a null value
        // throws here instead of failing inside the executor.
        if (entryAction == null || TextUtils.isEmpty(entryAction.getKey())
                || entryAction.getValue() == null) {
            throw new IllegalArgumentException("KWCacher arguments should not be null");
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                getEngine(CacheManager.this).put(entryAction);
            }
        };
        executor.execute(task);
    }

    /**
     * Writes on the calling thread and, unlike putAsync, checks none of its arguments.
     */
    public void putSync(final CacheEntry entry) {
        engine.put(entry);
    }

    public boolean contains(CacheEntry action) {
        return engine.contains(action);
    }

}
