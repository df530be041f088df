package defaultprinter;

import com.quarinex.printer.core.lpk130.LPK130Printer;

import printerapi.Printer;
import printerapi.PrinterFactory;

/**
 * Printer of any model PrinterLauncher does not list: a device without a built-in printer, which
 * prints on the Bluetooth printer chosen in the printer list (LPK130). Each call builds a new
 * printer.
 */
public class DefaultPrinterFactory implements PrinterFactory {

    @Override
    public Printer createPrinter() {
        return new LPK130Printer();
    }
}
