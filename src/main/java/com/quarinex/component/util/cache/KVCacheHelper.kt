/*
 * Wraps the key-value DAO so callers can pass null file names and accounts, which become empty
 * strings. Each call takes the shared database from AppKVCacheDb.get(), and row counts are turned
 * into Booleans. Rows are scoped by file name, key and account.
 */
package com.quarinex.component.util.cache

object KVCacheHelper {

    fun getValue(fileName: String?, key: String, defValue: String? = null, account: String?): String? {
        val value = AppKVCacheDb.get().kvDao().getValue(fileName ?: "", key, account ?: "")
        // A null from the DAO falls back to defValue; e.g. getValue(null, "k", "x", null) queries
        // file "" and account "" and returns "x" when nothing matches.
        return value ?: defValue
    }

    /**
     * 保存值
     */
    fun putValue(fileName: String?, key: String, value: String?, account: String?): Boolean {
        // A blank key is refused without touching the database; otherwise success means the insert
        // result is above zero.
        return if (key.isNotBlank()) {
            val dao = AppKVCacheDb.get().kvDao()
            dao.insert(
                AppKVDbEntity(
                    key = key,
                    value = value,
                    filename = fileName ?: "",
                    account = account ?: ""
                )
            ) > 0
        } else {
            false
        }
    }


    /**
     * 更新值
     */
    fun updateValue(fileName: String?, key: String, account: String?): Boolean {
        return if (key.isNotBlank()) {
            val dao = AppKVCacheDb.get().kvDao()
            // Nothing is written here; it only reports whether a row with this file, key and
            // account already exists.
            dao.countByKey(fileName ?: "", key, account ?: "") > 0
        } else {
            false
        }
    }

    fun getEntitiesByKey(fileName: String?, account: String?): List<AppKVDbEntity>? {
        // Unlike getValue, a null or blank file name yields null instead of matching the
        // empty-string file.
        return if (fileName.isNullOrBlank()) {
            null
        } else {
            val dao = AppKVCacheDb.get().kvDao()
            dao.getAllByFile(fileName, account ?: "")
        }
    }

    /**
     * 删除缓存
     */
    fun removeValue(fileName: String?, key: String, account: String?): Boolean {
        return if (key.isNotBlank()) {
            val dao = AppKVCacheDb.get().kvDao()
            dao.deleteByKeyAndFile(fileName ?: "", key, account ?: "") > 0
        } else {
            false
        }
    }


    /**
     * 删除文件
     */
    fun removeEntry(fileName: String?, account: String?): Boolean {
        return if (fileName.isNullOrBlank()) {
            false
        } else {
            val dao = AppKVCacheDb.get().kvDao()
            // True only if at least one row for this file and account was deleted.
            dao.deleteByFile(fileName, account ?: "") > 0
        }
    }

    fun getEntities(account: String?): List<AppKVDbEntity>? {
        val dao = AppKVCacheDb.get().kvDao()
        return dao.getAllByAccount(account ?: "")
    }
}
