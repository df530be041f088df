package app.sqflite.bridge;

// 工程配置
public final class SqfliteBuildConfig {
    // 是否调式模式
    public static final boolean debug = false;
    // module包名
    public static final String packageName = "com.tekartik.sqflite";
    // 编译类型
    public static final String buildType = "release";
}
