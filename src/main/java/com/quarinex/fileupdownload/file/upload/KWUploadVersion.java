package com.quarinex.fileupdownload.file.upload;

/**
 * Version of the upload service protocol an uploader is made for. No caller picks one, so the
 * default is the only version.
 */
public enum KWUploadVersion {
    DEFAULT
}
