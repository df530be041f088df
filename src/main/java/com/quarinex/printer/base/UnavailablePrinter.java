package com.quarinex.printer.base;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A device's built-in printer whose vendor print service is not part of this build: every job
 * fails through the callback with "本机型暂不支持打印", and checkPrinter answers not ready.
 */
public class UnavailablePrinter extends EscPosPrinter {

    @Override
    protected OutputStream openStream() throws IOException {
        throw new IOException("本机型暂不支持打印");
    }

    @Override
    protected void closeStream() {
    }
}
