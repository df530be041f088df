package build;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APP_ID = "com.daldenia.app.pda";
  public static final String BUILD_TYPE = "release";
}
