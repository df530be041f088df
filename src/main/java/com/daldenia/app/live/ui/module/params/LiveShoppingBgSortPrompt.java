/*
 * Empty serializable type with no fields or behaviour of its own.
 */
package com.daldenia.app.live.ui.module.params;

import java.io.Serializable;

public class LiveShoppingBgSortPrompt implements Serializable {
}
