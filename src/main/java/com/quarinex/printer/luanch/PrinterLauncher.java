/*
 * Picks and caches the printer the app prints through. createDevicePrinter maps Build.MODEL to a
 * factory, and createWifiPrinter builds the Wi-Fi printer. Each of the two holder classes keeps
 * one instance, built the first time that holder is touched. getPrinter returns the Wi-Fi instance
 * when BarcodeUtils.isSelected() is true, else the device one, and runs initPrinter with the
 * application instance on every call, so the helpers below that go through getPrinter
 * re-initialise as well.
 */
package com.quarinex.printer.luanch;

import android.os.Build;

import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.printer.core.lpk130.LPK130Printer;
import com.quarinex.printer.core.summiv1.SunmiV1Printer;
import com.quarinex.printer.core.wifi.WifiPrinter;

import cclprinter.CclS1PrinterFactory;

import defaultprinter.DefaultPrinterFactory;

import app.printer3.ObmPrinterFactory;

import printer8610.Printer8610Factory;

import printerapi.Printer;
import printerapi.PrinterFactory;

import v1printer.V1PrinterFactory;

import v2printer.V2PrinterFactory;

import app.printer5.BarcodeUtils;
import app.printer5.WifiPrinterFactory;

public class PrinterLauncher {

    public static Printer getDevicePrinter() {
        return createDevicePrinter();
    }

    public static Printer getDefaultPrinter() {
        return createWifiPrinter();
    }

    private static Printer createDevicePrinter() {
        PrinterFactory factory;
        // Matching is exact and case-sensitive. V1 and V1-M-S share a factory, as do V2 and V2_PRO
        // and the two msm8909 names. Any other model gets DefaultPrinterFactory, so factory is
        // always assigned.
        switch (Build.MODEL) {
            case "V1-M-S":
                factory = new V1PrinterFactory();
                break;
            case "V2_PRO":
                factory = new V2PrinterFactory();
                break;
            case "V1":
                factory = new V1PrinterFactory();
                break;
            case "V2":
                factory = new V2PrinterFactory();
                break;
            case "8610":
                factory = new Printer8610Factory();
                break;
            case "msm8909_512":
                factory = new ObmPrinterFactory();
                break;
            case "msm8909":
                factory = new ObmPrinterFactory();
                break;
            case "CCL-S1":
                factory = new CclS1PrinterFactory();
                break;
            default:
                factory = new DefaultPrinterFactory();
        }
        return factory.createPrinter();
    }

    private static Printer createWifiPrinter() {
        return new WifiPrinterFactory().createPrinter();
    }

    /**
     * This list differs from createDevicePrinter: "APOS A8" is reported as supported yet gets the
     * default factory, while "CCL-S1" has its own factory but returns false here.
     */
    public static boolean isSupportedDevice() {
        switch (Build.MODEL) {
            case "V1-M-S":
            case "V2_PRO":
            case "APOS A8":
            case "V1":
            case "V2":
            case "8610":
            case "msm8909_512":
            case "msm8909":
                return true;
        }
        return false;
    }

    public static Printer getPrinter() {
        Printer printer;
        if (BarcodeUtils.isSelected()) {
            printer = WifiPrinterHolder.getInstance();
        } else {
            printer = DevicePrinterHolder.getInstance();
        }
        // If a holder's factory produced null, null is passed to the caller without calling
        // initPrinter.
        if (printer != null) {
            printer.initPrinter(UVBaseApplication.instance);
        }
        return printer;
    }

    /**
     * Class initialisation runs getDevicePrinter once, on the first getInstance call, and the JVM
     * serialises it across threads, so every caller shares one printer for the life of the
     * process.
     */
    public static class DevicePrinterHolder {
        private static final Printer instance = getDevicePrinter();

        private DevicePrinterHolder() {
        }

        public static Printer getInstance() {
            return instance;
        }
    }

    public static class WifiPrinterHolder {
        private static final Printer instance = getDefaultPrinter();

        private WifiPrinterHolder() {
        }

        public static Printer getInstance() {
            return instance;
        }
    }

    /**
     * Returns 80 when the active printer is an LPK130Printer or WifiPrinter, else 50. Each of the
     * two getPrinter calls here also reruns initPrinter.
     */
    public static int getTextWidth() {
        int textWidth = 50;
        if (getPrinter() instanceof LPK130Printer || getPrinter() instanceof WifiPrinter) {
            textWidth = 80;
        }
        return textWidth;
    }

    public static Printer getWifiPrinter() {
        return WifiPrinterHolder.getInstance();
    }

    public static boolean isBlueDevice() {
        return getPrinter() instanceof LPK130Printer;
    }

    public static boolean isNoStatusDevice() {
        return getPrinter() instanceof SunmiV1Printer;
    }
}
