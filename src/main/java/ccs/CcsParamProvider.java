package ccs;

/**
 * User values the config service (CCS) sends with its requests and reports.
 */
public interface CcsParamProvider {

    String getPlatformNum();

    String getMobile();

    String getUserPlatformNum();

    String getDefaultPlatformNum();
}
