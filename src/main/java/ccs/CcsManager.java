package ccs;

import com.quarinex.component.function.kibana.Kibanaer;

/**
 * The remote configuration (CCS) as components use it: route aliases and redirects, url rewrites
 * and the log reporter it configures.
 */
public interface CcsManager {

    /** the route a path is an alias of, or the path itself */
    String resolveAlias(String path);

    /** the address a path is redirected to, or the path itself */
    String resolveRedirect(String path);

    /** the url with its host rewritten as configured, or the url itself */
    String resolveUrl(String url);

    /** redirect plus host rewrite, as used for H5 page urls */
    String transform(String url);

    Kibanaer getKibanaer();
}
