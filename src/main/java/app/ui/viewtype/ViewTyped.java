/*
 * Lists view-type ids that each set bit 0x20000 plus a distinct low value below 256; for example,
 * 0x20000 | 31 is 131103. Implementers report their id through getViewType.
 */
package app.ui.viewtype;

public interface ViewTyped {

    int VIEW_TYPE_1 = 0x20000 | 31;
    int VIEW_TYPE_2 = 0x20000 | 111;
    int VIEW_TYPE_3 = 0x20000 | 127;
    int VIEW_TYPE_4 = 0x20000 | 143;
    int VIEW_TYPE_5 = 0x20000 | 159;
    int VIEW_TYPE_6 = 0x20000 | 47;
    int VIEW_TYPE_7 = 0x20000 | 63;
    int VIEW_TYPE_8 = 0x20000 | 79;
    int VIEW_TYPE_9 = 0x20000 | 95;

    int getViewType();
}
