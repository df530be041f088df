package tab;

/**
 * A tab of a tab bar (the bottom bar's BottomBarModel is one). Its callers read no member through
 * this type.
 */
public interface TabItem {
}
