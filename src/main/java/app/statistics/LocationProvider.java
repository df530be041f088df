/*
 * Provides the location and uid that statistics code attaches, through one shared static instance.
 */
package app.statistics;

public abstract class LocationProvider {
  /**
   * This is null until some code assigns a concrete subclass, so readers must check it before use.
   */
  public static LocationProvider instance;
  public abstract String getLocation();
  /**
   * 埋点时携带的uid
   */
  public abstract String getUid();
}
