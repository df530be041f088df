package printer8610;

import com.quarinex.printer.core.obm.ObmPrinter;

import printerapi.Printer;
import printerapi.PrinterFactory;

/**
 * Printer of the "8610" model, an OBM device like the msm8909 ones. Each call builds a new printer.
 */
public class Printer8610Factory implements PrinterFactory {

    @Override
    public Printer createPrinter() {
        return new ObmPrinter();
    }
}
