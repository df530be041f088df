package com.quarinex.printer.base.model;

import java.io.Serializable;

/**
 * One line of a print job, as an H5 page sends it (JSON, every field a string):
 * lineType "1"/"2" = a dashed separator (2 without line spacing), otherwise a text line;
 * size "2" = double-size text; bold "0" = normal weight; locate = alignment; barcode with
 * barType "2" = a bar code, any other barType = a QR code; space = empty lines fed after it.
 */
public class PrintBean implements Serializable {

    private String lineType;
    private String size;
    private String bold;
    private String locate;
    private String barcode;
    private String barType;
    private String content;
    private String space;

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getBold() {
        return bold;
    }

    public void setBold(String bold) {
        this.bold = bold;
    }

    public String getLocate() {
        return locate;
    }

    public void setLocate(String locate) {
        this.locate = locate;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarType() {
        return barType;
    }

    public void setBarType(String barType) {
        this.barType = barType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSpace() {
        return space;
    }

    public void setSpace(String space) {
        this.space = space;
    }
}
