package com.quarinex.printer.core.ybx;

import com.quarinex.printer.base.UnavailablePrinter;

/**
 * Built-in printer of YBX devices. Its vendor print service is not in this build, so jobs fail
 * with a message (see UnavailablePrinter).
 */
public class YbxPrinter extends UnavailablePrinter {
}
