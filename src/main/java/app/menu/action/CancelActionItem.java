/*
 * Action with a fixed Chinese "cancel" title; its execute method does nothing.
 */
package app.menu.action;

public class CancelActionItem implements ActionItem {

    @Override
    public String getTitle() {
        return "取消";
    }

    @Override
    public void execute() {

    }
}
