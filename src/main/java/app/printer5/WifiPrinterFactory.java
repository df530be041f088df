/*
 * Supplies a new WifiPrinter each time the PrinterFactory interface asks for a Printer.
 */
package app.printer5;

import com.quarinex.printer.core.wifi.WifiPrinter;

import printerapi.Printer;
import printerapi.PrinterFactory;

public class WifiPrinterFactory implements PrinterFactory {

    @Override
    public Printer createPrinter() {
        return new WifiPrinter();
    }
}
