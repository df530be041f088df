package com.daldenia.app.pick.model;

/**
 * Filters of a pick / recheck bill's goods lines: not started, partly done, done.
 */
public enum PdaPickBillListFilterType {
    NO_PICK,
    PART_PICK,
    PICKED
}
