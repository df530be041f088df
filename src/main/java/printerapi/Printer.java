package printerapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.quarinex.printer.base.model.LocationType;
import com.quarinex.printer.base.model.PrintBean;
import com.quarinex.printer.base.model.PrintContent;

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

    /** Tells checkListener whether the printer can print now. */
    void checkPrinter(PrinterCheck checkListener);

    void registerPrintCallback(PrinterCallback printerCallback);

    void unregisterPrintCallback();

    void destroyPrinter();

    void printText(String data);

    void printText(String data, LocationType locationtype);

    void printText(String data, LocationType locationtype, boolean unbold);

    void printText(String data, LocationType locationtype, boolean unbold, int lineSpace);

    void printText(List<PrintContent> datalist);

    void printText(Context context, List<PrintBean> list);

    /** Prints the list and tells callback when done. */
    void printText(List list, PrinterCallback callback);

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
