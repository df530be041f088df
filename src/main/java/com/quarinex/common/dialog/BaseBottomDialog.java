package com.quarinex.common.dialog;

/**
 * A full-width dialog at the bottom of the screen; the layout comes from bindLayoutId.
 */
public class BaseBottomDialog extends BaseBottomSheetDialog {
}
