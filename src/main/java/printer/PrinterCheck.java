package printer;

/**
 * Answer to {@link printerapi.Printer#checkPrinter}: whether the printer can print now, and why
 * not when it cannot ("" when ready).
 */
public interface PrinterCheck {

    void onCheck(boolean ready, String message);
}
