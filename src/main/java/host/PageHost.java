package host;

/**
 * A screen that hosts a page opened through the router; it can tell the route command it was
 * opened with (null when it was not opened by a route).
 */
public interface PageHost {

    String getPageRouterCmd();
}
