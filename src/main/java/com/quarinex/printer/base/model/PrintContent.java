/*
 * Holds one text line to print: the text, its alignment and whether it is bold, set through the
 * constructor or the setters.
 */
package com.quarinex.printer.base.model;

/**
 * One text line for {@link printerapi.Printer#printText(java.util.List)}: the text, its alignment
 * and whether it is bold.
 */
public class PrintContent {

    private String content;
    /**
     * Defaults to LEFT, so a line made with the no-argument constructor prints left-aligned; the
     * three-argument constructor stores whatever alignment it is given, null included.
     */
    private LocationType locationType = LocationType.LEFT;
    private boolean bold;

    public PrintContent() {
    }

    public PrintContent(String content, LocationType locationType, boolean bold) {
        this.content = content;
        this.locationType = locationType;
        this.bold = bold;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public LocationType getLocationType() {
        return locationType;
    }

    public void setLocationType(LocationType locationType) {
        this.locationType = locationType;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }
}
