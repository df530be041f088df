package printerapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.quarinex.printer.base.model.LocationType;
import com.quarinex.printer.base.model.PrintBean;
import com.quarinex.printer.base.model.PrintContent;

import java.util.ArrayList;
import java.util.List;

import printer.PrinterCallback;
import printer.PrinterCheck;

/**
 * A receipt printer (built-in Sunmi/OBM/YBX printers, a Bluetooth or a Wi-Fi printer), as the app
 * prints on it: set it up, print text, codes and pictures, feed and cut, and hear when printing
 * ends.
 */
public interface Printer {

    /** Connects to the printer; isInit tells whether that has been done. */
    void initPrinter(Context ctx);

    /** Gets the printer ready for use before a print job. */
    void initUse(Context ctx);

    boolean isInit();

    /** Resets the printer's text settings. */
    void reset();

    /** Switches to another printer (e.g. another Bluetooth device, by address). */
    void changePrinter(String newerPrinterName);

    /**
     * Tells checkListener whether the printer can print now. By default: ready once initialised.
     */
    default void checkPrinter(PrinterCheck checkListener) {
        if (checkListener == null) {
            return;
        }
        boolean ready = isInit();
        checkListener.onCheck(ready, ready ? "" : "打印机未连接");
    }

    void registerPrintCallback(PrinterCallback printerCallback);

    void unregisterPrintCallback();

    void destroyPrinter();

    void printText(String data);

    void printText(String data, LocationType locationtype);

    void printText(String data, LocationType locationtype, boolean unbold);

    void printText(String data, LocationType locationtype, boolean unbold, int lineSpace);

    void printText(List<PrintContent> datalist);

    void printText(Context context, List<PrintBean> list);

    /**
     * Prints the list and tells callback when done. By default the callback is registered and
     * the list printed as PrintBean lines; any other element is printed as its text.
     */
    default void printText(List list, PrinterCallback callback) {
        registerPrintCallback(callback);
        List<PrintBean> beans = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                if (item instanceof PrintBean) {
                    beans.add((PrintBean) item);
                } else if (item != null) {
                    PrintBean bean = new PrintBean();
                    bean.setContent(String.valueOf(item));
                    beans.add(bean);
                }
            }
        }
        printText(null, beans);
    }

    void printQRCode(String data);

    void printQRCode(String data, int modulesize, int errorlevel) throws RemoteException;

    void printBarCode(String data, int symbology, int height) throws Exception;

    void printBarCode(String data, int symbology, int height, int width) throws Exception;

    void printBarCode(String data, int symbology, int height, int width, int textposition) throws Exception;

    void printBitmap(Context ctx, Bitmap bitmap);

    /** Prints a dashed line across the paper. */
    void printImaginaryLine() throws RemoteException;

    /** Prints a solid line across the paper. */
    void printFullLine() throws RemoteException;

    /** Feeds n empty lines. */
    void lineWarp(int n) throws RemoteException;

    void cutPager();
}
