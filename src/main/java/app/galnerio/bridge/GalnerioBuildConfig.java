package app.galnerio.bridge;

// 工程配置
public final class GalnerioBuildConfig {
    // 是否调式模式
    public static final boolean debug = false;
    // module包名
    public static final String packageName = "com.tekartik.galnerio";
    // 编译类型
    public static final String buildType = "release";
}
