package com.quarinex.component.view.titlebar;

import java.util.ArrayList;

/**
 * The actions shown on the right of a title bar, in order from left to right.
 */
public class ActionList extends ArrayList<ActionView> {
}
