/*
 * Holds one lazily built Room database of key-value cache rows for the whole process; get() hands
 * out that instance, building it on first use under a lock, and callers reach the rows through
 * kvDao().
 */
package com.quarinex.component.util.cache

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cache.dao.KvCacheDao
import com.quarinex.basic.app.UVBaseApplication

@Database(entities = [AppKVDbEntity::class], version = 1)
abstract class AppKVCacheDb : RoomDatabase() {
    abstract fun kvDao(): KvCacheDao

    companion object {
        /**
         * Volatile so a thread taking the lock-free path sees a fully published database rather
         * than a partly built one.
         */
        @Volatile
        private var INSTANCE: AppKVCacheDb? = null

        private fun buildDatabase(): AppKVCacheDb {
            return Room.databaseBuilder(
                UVBaseApplication.getInstance().applicationContext,
                AppKVCacheDb::class.java,
                "kv_cache.db"
            )
                .enableMultiInstanceInvalidation()
                .build()
        }

        fun get(): AppKVCacheDb {
            val value = INSTANCE
            if (value != null) {
                return value
            }
            // Checks again under the lock so two threads that both saw null still build only one
            // database.
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null){
                    instance = buildDatabase()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
