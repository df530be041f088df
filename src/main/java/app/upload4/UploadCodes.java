/*
 * Declares two integer constants, FIRST_CODE and SECOND_CODE, written in hexadecimal.
 */
package app.upload4;

public interface UploadCodes {

    int FIRST_CODE = 0x00000b;

    int SECOND_CODE = 0x00017;
}
