/*
 * Holds fixed build constants for the statistics module.
 */
package app.statistics;

/**
 * 统计API配置文件
 */
public final class StatisticsBuildConfig {

  public static final String APPLICATION_ID = "com.quarinex.statistics";
  public static final String BUILD_TYPE = "release";
  /**
   * VERSION_CODE 1 goes with VERSION_NAME "1.0".
   */
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";

  /**
   * Any branch that tests DEBUG is off in this configuration.
   */
  public static final boolean DEBUG = false;
}
