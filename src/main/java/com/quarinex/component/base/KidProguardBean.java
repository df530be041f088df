package com.quarinex.component.base;

import java.io.Serializable;

/**
 * Marks a data class filled from JSON: its fields keep their names (no shrinking or renaming), so
 * Gson can read and write them.
 */
public interface KidProguardBean extends Serializable {
}
