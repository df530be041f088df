package com.daldenia.app.pda.shift.model;

import com.daldenia.app.pda.model.PdaParcelModel;

/**
 * A storage location of a warehouse for a location move: code and name, and for a goods the stock
 * at it and the part of it that may be moved (moveEnableAmount).
 */
public class PdaShiftLocationInfo extends PdaParcelModel {

    public static final Creator<PdaShiftLocationInfo> CREATOR = creator(PdaShiftLocationInfo.class);

    private String locationCode;
    private String locationName;
    private String deptCode;
    private double stockAmount;
    private double moveEnableAmount;
    /** Not yet chosen on the line's edit screen, where the first choice sets the amount to the most that may move. */
    private boolean isFirst = true;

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

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public double getStockAmount() {
        return stockAmount;
    }

    public void setStockAmount(double stockAmount) {
        this.stockAmount = stockAmount;
    }

    public double getMoveEnableAmount() {
        return moveEnableAmount;
    }

    public void setMoveEnableAmount(double moveEnableAmount) {
        this.moveEnableAmount = moveEnableAmount;
    }

    /** "code name" as the location lists show it. */
    public String getLocationDesc() {
        StringBuilder sb = new StringBuilder();
        if (locationCode != null) sb.append(locationCode);
        if (locationName != null && !locationName.isEmpty()) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(locationName);
        }
        return sb.toString();
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
}
