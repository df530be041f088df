/*
 * PrinterFactory that returns a new YbxPrinter on every createPrinter call.
 */
package app.printer.ybx;

import com.quarinex.printer.core.ybx.YbxPrinter;

import printerapi.Printer;
import printerapi.PrinterFactory;

public class YbxPrinterFactory  implements PrinterFactory {
    @Override
    public Printer createPrinter() {
        return new YbxPrinter();
    }
}
