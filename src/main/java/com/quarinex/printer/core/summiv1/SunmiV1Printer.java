package com.quarinex.printer.core.summiv1;

import com.quarinex.printer.base.SunmiInnerPrinter;

/**
 * Built-in printer of the Sunmi V1 / V1-M-S. It reports no paper or cover status
 * (PrinterLauncher.isNoStatusDevice).
 */
public class SunmiV1Printer extends SunmiInnerPrinter {
}
