package printerapi;

/**
 * Makes the printer of one kind (device model or connection); each call gives a new printer.
 */
public interface PrinterFactory {

    Printer createPrinter();
}
