package v1printer;

import com.quarinex.printer.core.summiv1.SunmiV1Printer;

import printerapi.Printer;
import printerapi.PrinterFactory;

/**
 * Printer of the Sunmi V1 and V1-M-S. Each call builds a new printer.
 */
public class V1PrinterFactory implements PrinterFactory {

    @Override
    public Printer createPrinter() {
        return new SunmiV1Printer();
    }
}
