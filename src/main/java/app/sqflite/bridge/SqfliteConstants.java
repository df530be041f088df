/*
 * String constants for a database bridge: request field keys, command and method names, result
 * fields and error codes. The Java names can be renamed freely. Each value, though, is a runtime
 * string, so editing one changes what is sent or matched wherever it is used.
 */
package app.sqflite.bridge;

// 常量定义
public class SqfliteConstants {
    public static final String continueOnError = "continueOnError";
    public static final String command = "cmd";
    public static final String getCommand = "get";
    public static final String operations = "operations";
    public static final String method = "method";
    public static final String result = "result";
    public static final String error = "error";
    public static final String code = "code";
    public static final String message = "message";
    public static final String data = "data";
    /**
     * Error code strings, each distinct, so that an SQLite failure, a bad parameter, a failed open
     * and a closed database can be told apart.
     */
    public static final String sqliteError = "sqlite_error";
    public static final String badParam = "bad_param";
    public static final String openFailed = "open_failed";
    public static final String databaseClosed = "database_closed";
    /**
     * SQLite treats the path ":memory:" as a database held in memory, not a file on disk.
     */
    public static final String inMemoryPath = ":memory:";
    public static final String pluginName = "Sqflite";
    public static final String debugMode = "debugMode";
    public static final String pluginPackage = "com.tekartik.sqflite";
    public static final String getPlatformVersionMethod = "getPlatformVersion";
    public static final String getDatabasesPathMethod = "getDatabasesPath";
    public static final String debugParam = "debug";
    public static final String optionsKey = "options";
    public static final String openDatabaseMethod = "openDatabase";
    public static final String closeDatabaseMethod = "closeDatabase";
    public static final String insertMethod = "insert";
    public static final String executeMethod = "execute";
    public static final String queryMethod = "query";
    public static final String updateMethod = "update";
    public static final String batchMethod = "batch";
    public static final String deleteDatabaseMethod = "deleteDatabase";
    public static final String idKey = "id";
    public static final String pathKey = "path";
    public static final String readOnlyKey = "readOnly";
    public static final String singleInstanceKey = "singleInstance";
    public static final String logLevelKey = "logLevel";
    public static final String inTransactionKey = "inTransaction";
    public static final String recoveredKey = "recovered";
    public static final String recoveredInTransactionKey = "recoveredInTransaction";
    public static final String queryAsMapListKey = "queryAsMapList";
    public static final String androidThreadPriorityKey = "androidThreadPriority";
    public static final String sqlKey = "sql";
    public static final String argumentsKey = "arguments";
    public static final String noResultKey = "noResult";
}
