package app.printer3;

import com.quarinex.printer.core.obm.ObmPrinter;

import app.printcore.Printer;
import app.printcore.PrinterFactory;

/**
 * Each call builds a new ObmPrinter; nothing is cached or shared.
 */
public class ObmPrinterFactory implements PrinterFactory {

    @Override
    public Printer createPrinter() {
        return new ObmPrinter();
    }
}
