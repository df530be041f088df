/*
 * Contract for supplying a platform number and a platform name as strings.
 */
package app.platform;

public interface PlatformInfo {

	public String getPlatformNum();

	public String getPlatformName();
}
