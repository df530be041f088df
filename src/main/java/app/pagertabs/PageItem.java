/*
 * Base for pager page items, holding a title and width fixed at construction with getters only.
 */
package app.pagertabs;

public abstract class PageItem {
    public static final float DEFAULT_WIDTH = 1f;

    private final CharSequence title;
    private final float width;

    public PageItem(CharSequence title, float width) {
        this.title = title;
        this.width = width;
    }

    public CharSequence getTitle() {
        return title;
    }

    public float getWidth() {
        return width;
    }

}
