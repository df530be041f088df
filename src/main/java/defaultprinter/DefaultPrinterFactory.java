package defaultprinter;

import com.quarinex.printer.base.UnavailablePrinter;

import printerapi.Printer;
import printerapi.PrinterFactory;

/**
 * Printer of any model PrinterLauncher does not list: no known built-in printer. Each call builds a new printer.
 */
public class DefaultPrinterFactory implements PrinterFactory {

    @Override
    public Printer createPrinter() {
        return new UnavailablePrinter();
    }
}
