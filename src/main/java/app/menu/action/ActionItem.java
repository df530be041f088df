/*
 * Menu action contract pairing a display title with an execute action.
 */
package app.menu.action;

public interface ActionItem {
    String getTitle();
    void execute();
}
