/*
 * Describes a storage location for the location pick lists and, when a goods was named, the stock
 * of that goods there; as a PdaParcelModel it can travel between screens as JSON. Amounts and
 * flags are boxed types, so a value the answer omits stays null rather than 0, and code that
 * unboxes them must check first. selected is list state kept in the same object, and displayTitle
 * picks the row text from the description, the name or the code.
 */
package com.daldenia.app.pda.model;

/**
 * A storage location (储位) of a warehouse, with the stock of the asked goods at it when the query
 * named a goods (amount, the movable part, and for the receiving side the stock that fits).
 */
public class PdaLocationInfo extends PdaParcelModel {

    public static final Creator<PdaLocationInfo> CREATOR = creator(PdaLocationInfo.class);

    private String locationCode;
    private String locationName;
    private int locationState;
    private String deptCode;
    /**
     * Double rather than double: null tells an absent stock figure apart from a stock of 0.
     */
    private Double amount;
    private Double moveEnableAmount;
    private String stockLocationId;
    private String stockLocationNameDesc;
    private Boolean isDefault;
    private Integer enableAmount;
    private Boolean unEditableStock;
    private FitStockInfo fitStockInfo;
    /**
     * writeToParcel writes this flag along with every other field, so a location handed to another
     * screen keeps its selected mark.
     */
    private boolean selected;

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getLocationState() {
        return locationState;
    }

    public void setLocationState(int locationState) {
        this.locationState = locationState;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getMoveEnableAmount() {
        return moveEnableAmount;
    }

    public void setMoveEnableAmount(Double moveEnableAmount) {
        this.moveEnableAmount = moveEnableAmount;
    }

    public String getStockLocationId() {
        return stockLocationId;
    }

    public void setStockLocationId(String stockLocationId) {
        this.stockLocationId = stockLocationId;
    }

    public String getStockLocationNameDesc() {
        return stockLocationNameDesc;
    }

    public void setStockLocationNameDesc(String stockLocationNameDesc) {
        this.stockLocationNameDesc = stockLocationNameDesc;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public Integer getEnableAmount() {
        return enableAmount;
    }

    public void setEnableAmount(Integer enableAmount) {
        this.enableAmount = enableAmount;
    }

    public Boolean getUnEditableStock() {
        return unEditableStock;
    }

    public void setUnEditableStock(Boolean unEditableStock) {
        this.unEditableStock = unEditableStock;
    }

    public FitStockInfo getFitStockInfo() {
        return fitStockInfo;
    }

    public void setFitStockInfo(FitStockInfo fitStockInfo) {
        this.fitStockInfo = fitStockInfo;
    }

    /** The location the list row marks as chosen. */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Stock of the goods at a receiving location. */
    /** The location as a list row shows it: its name with the stock, else its name or code. */
    public String displayTitle() {
        // Description wins over name and name over code; for example desc null, name "" and code
        // "A-01" gives "A-01". An empty description or name is skipped like null, but locationCode
        // is returned even when it is null.
        if (stockLocationNameDesc != null && !stockLocationNameDesc.isEmpty()) {
            return stockLocationNameDesc;
        }
        return locationName != null && !locationName.isEmpty() ? locationName : locationCode;
    }

    /**
     * Static nested so Gson can build it; stockAmount is boxed and may be null, as may
     * fitStockInfo itself.
     */
    public static class FitStockInfo {
        private Integer stockAmount;

        public Integer getStockAmount() {
            return stockAmount;
        }

        public void setStockAmount(Integer stockAmount) {
            this.stockAmount = stockAmount;
        }
    }
}
