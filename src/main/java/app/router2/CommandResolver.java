package app.router2;

/**
 * Router resolver
 */
public interface CommandResolver {

    /**
     * Returns the class that belongs to the given cmd.
     *
     * @param cmd command
     */
    Class<?> kwFindValueByCmd(String cmd);

}
