package com.quarinex.fileupdownload.file;

/**
 * Kind of file handed to the uploader.
 */
public enum KWFileType {
    PHOTO("image"),
    VIDEO("video"),
    UN_KNOW("file");

    private final String category;

    KWFileType(String category) {
        this.category = category;
    }

    /** name of the kind as sent to the upload service */
    public String getCategory() {
        return category;
    }
}
