package app.printer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class PrinterBuildConfig {
  /**
   * Static final constants are compiled into the code that uses them, so any caller must be
   * rebuilt to see a change.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quarinex.printer";
  public static final String BUILD_TYPE = "release";
}
