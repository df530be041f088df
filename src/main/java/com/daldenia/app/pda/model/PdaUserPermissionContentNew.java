package com.daldenia.app.pda.model;

/**
 * Answer of getUserPermissionNew: the data rights of the logged-in user. A failed call is replaced
 * by an instance with a null result.
 */
public class PdaUserPermissionContentNew {

    private Result result;

    public PdaUserPermissionContentNew() {
    }

    public PdaUserPermissionContentNew(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /** The rights, each "1" when granted. */
    public static class Result {
        /** may see purchase prices and money */
        private String purchPriceLook;
        /** may change the purchase price on a bill */
        private String editPrice;
        /** manages supplier contracts (goods are looked up within the contract) */
        private String contractManager;

        public String getPurchPriceLook() {
            return purchPriceLook;
        }

        public void setPurchPriceLook(String purchPriceLook) {
            this.purchPriceLook = purchPriceLook;
        }

        public String getEditPrice() {
            return editPrice;
        }

        public void setEditPrice(String editPrice) {
            this.editPrice = editPrice;
        }

        public String getContractManager() {
            return contractManager;
        }

        public void setContractManager(String contractManager) {
            this.contractManager = contractManager;
        }
    }
}
