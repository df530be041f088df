/*
 * Holds one supplier's code, name and contract number as plain fields with getters and setters,
 * all null until set. It extends the parcel base model, and CREATOR is built by the inherited
 * creator helper for exactly this class.
 */
package com.daldenia.app.pda.model;

/**
 * A supplier picked for a receiving or return bill.
 */
public class PdaProvider extends PdaParcelModel {

    public static final Creator<PdaProvider> CREATOR = creator(PdaProvider.class);

    private String supplierCode;
    private String supplierName;
    private String contractNumber;

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }
}
