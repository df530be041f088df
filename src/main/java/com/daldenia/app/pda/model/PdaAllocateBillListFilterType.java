package com.daldenia.app.pda.model;

/**
 * Filters of the lines of an allocate-in bill being received: not picked yet, picked with a
 * quantity that differs from the sent one, and picked in full.
 */
public enum PdaAllocateBillListFilterType {
    NO_PICK("未验"),
    PART_PICK("部分验"),
    PICKED("已验");

    private final String title;

    PdaAllocateBillListFilterType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
