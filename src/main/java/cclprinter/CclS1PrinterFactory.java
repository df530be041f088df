package cclprinter;

import com.quarinex.printer.base.UnavailablePrinter;

import printerapi.Printer;
import printerapi.PrinterFactory;

/**
 * Printer of the CCL-S1, whose vendor print service is not in this build. Each call builds a new printer.
 */
public class CclS1PrinterFactory implements PrinterFactory {

    @Override
    public Printer createPrinter() {
        return new UnavailablePrinter();
    }
}
