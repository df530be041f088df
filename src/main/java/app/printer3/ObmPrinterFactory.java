/*
 * Gives the printer API's factory hook a new ObmPrinter on every createPrinter call.
 */
package app.printer3;

import com.quarinex.printer.core.obm.ObmPrinter;

import printerapi.Printer;
import printerapi.PrinterFactory;

public class ObmPrinterFactory implements PrinterFactory {

    @Override
    public Printer createPrinter() {
        return new ObmPrinter();
    }
}
