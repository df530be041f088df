/*
 * Mutable options for one item: name, title, enabled and visible flags, an owner and a limit.
 */
package app.model;

import app.item.ItemOwner;

public class ItemOptions {

    public String name;
    /**
     * Not set by either constructor, so it is null until assigned directly.
     */
    public String title;
    /**
     * Defaults to true; neither constructor changes it.
     */
    public boolean enabled = true;
    public boolean visible;
    public ItemOwner owner;
    public int limit = 1;

    public ItemOptions(String name, boolean visible) {
        // Delegates with a null owner.
        this(name, visible, null);
    }

    public ItemOptions(String name, boolean visible, ItemOwner owner) {
        this.name = name;
        this.visible = visible;
        this.owner = owner;
    }
}
