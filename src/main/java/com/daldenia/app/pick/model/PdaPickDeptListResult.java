package com.daldenia.app.pick.model;

import java.io.Serializable;
import java.util.List;

/**
 * The departments the user may pick for (their stores), as receivers of pick bills.
 */
public class PdaPickDeptListResult implements Serializable {
    private List<PdaPickAcceptorDepartment> deptList;

    public List<PdaPickAcceptorDepartment> getDeptList() {
        return deptList;
    }

    public void setDeptList(List<PdaPickAcceptorDepartment> deptList) {
        this.deptList = deptList;
    }
}
