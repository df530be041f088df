package config;

import com.quarinex.common.net.host.HostUrls;

/** Where the poster screen loads its default template (decoration parameters) from: the CMS. */
public final class PosterConfig {

    public static final String CMS_URL = HostUrls.ServerHostUrls.cmsHostUrl + "publish/998/poster_template.json";

    private PosterConfig() {
    }
}
