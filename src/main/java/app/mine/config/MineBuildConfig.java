package app.mine.config;

// 工程配置
public final class MineBuildConfig {
    // 是否调式模式
    public static final boolean debug = false;
    // module包名
    public static final String packageName = "com.daldenia.app.mine";
    // 编译类型
    public static final String buildType = "release";
}
