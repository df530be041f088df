package com.quarinex.printer.core.obm;

import com.quarinex.printer.base.UnavailablePrinter;

/**
 * Built-in printer of OBM devices (msm8909, 8610). It is driven through the OBM vendor library,
 * which is not in this build, so jobs fail with a message (see UnavailablePrinter).
 */
public class ObmPrinter extends UnavailablePrinter {
}
