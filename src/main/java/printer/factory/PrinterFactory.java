/*
 * Printer factory that builds a new instance of one fixed printer class on every call.
 */
package printer.factory;

import com.quarinex.printer.core.summiv1.SunmiV1Printer;

/**
 * 打印机工厂
 */
public class PrinterFactory implements printerapi.PrinterFactory {

    @Override
    public printerapi.Printer createPrinter() {
        return new SunmiV1Printer();
    }

}
