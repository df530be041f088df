package com.daldenia.app.pda.model;

import java.util.List;

/**
 * An allocate-in bill whose receipt was stashed on this device (one per device): the bill and its
 * lines with the quantities received so far, so the receipt can be resumed later.
 */
public class PdaStashBill {

    private PdaAllocateBill bill;
    private List<PdaAllocateDetailItem> sourceList;

    public PdaAllocateBill getBill() {
        return bill;
    }

    public void setBill(PdaAllocateBill bill) {
        this.bill = bill;
    }

    public List<PdaAllocateDetailItem> getSourceList() {
        return sourceList;
    }

    public void setSourceList(List<PdaAllocateDetailItem> sourceList) {
        this.sourceList = sourceList;
    }
}
