/*
 * Fixed flags for a release build with debugging off, plus its application id.
 */
package app.officialaccounts.config;

public final class OfficialAccountsBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.daldenia.app.officialaccounts";
  public static final String BUILD_TYPE = "release";
}
