package com.quarinex.printer.base.model;

/**
 * Alignment of a printed line; the ordinal is the ESC/POS alignment value (ESC a n).
 */
public enum LocationType {
    LEFT,
    CENTER,
    RIGHT
}
