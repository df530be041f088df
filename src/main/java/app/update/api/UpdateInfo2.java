/*
 * Read-only view of update text, force flag, and download link.
 */
package app.update.api;

public interface UpdateInfo2 {
    String getUptateContent();
    String getUptateTitle();
    int getUptateForce();
    String getDownloadLink();
    String getUptateNextDesc();
}
