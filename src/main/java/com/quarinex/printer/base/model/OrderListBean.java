package com.quarinex.printer.base.model;

import java.io.Serializable;
import java.util.List;

/**
 * One queued print job: the lines an H5 page asked to print, handed to the print service through
 * the print queue.
 */
public class OrderListBean implements Serializable {

    private List<PrintBean> printBeans;

    public List<PrintBean> getPrintBeans() {
        return printBeans;
    }

    public void setPrintBeans(List<PrintBean> printBeans) {
        this.printBeans = printBeans;
    }
}
