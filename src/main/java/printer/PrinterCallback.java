package printer;

/**
 * Hears how a print job ends. Printers call it on the main thread.
 */
public interface PrinterCallback {

    /** The job was printed. */
    void onSuccess();

    /** The job failed; message may be "" when the printer gives no reason. */
    void onFailure(int code, String message);

    /** The printer is busy with the job. */
    void onPrinting();
}
