package com.quarinex.printer.core.sunmiv2;

import com.quarinex.printer.base.SunmiInnerPrinter;

/**
 * Built-in printer of the Sunmi V2 / V2_PRO.
 */
public class SunmiV2Printer extends SunmiInnerPrinter {
}
