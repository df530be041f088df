/*
 * Declares read access to a message's version and payload string.
 */
package app.protocol;

public interface MessageInfo {
    public int getVersion();
    public String getDataMessage();
}
