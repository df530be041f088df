package v2printer;

import com.quarinex.printer.core.sunmiv2.SunmiV2Printer;

import printerapi.Printer;
import printerapi.PrinterFactory;

/**
 * Printer of the Sunmi V2 and V2_PRO. Each call builds a new printer.
 */
public class V2PrinterFactory implements PrinterFactory {

    @Override
    public Printer createPrinter() {
        return new SunmiV2Printer();
    }
}
