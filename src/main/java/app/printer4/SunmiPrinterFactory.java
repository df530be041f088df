/*
 * Printer factory that returns a new SunmiV2Printer instance on every call.
 */
package app.printer4;

import com.quarinex.printer.core.sunmiv2.SunmiV2Printer;

import printerapi.Printer;
import printerapi.PrinterFactory;

public class SunmiPrinterFactory implements PrinterFactory {
    @Override
    public Printer createPrinter() {
        return new SunmiV2Printer();
    }
}
