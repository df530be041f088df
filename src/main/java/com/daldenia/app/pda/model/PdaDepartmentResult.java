package com.daldenia.app.pda.model;

import java.util.List;

/**
 * Result of the department query: the departments the user may use.
 */
public class PdaDepartmentResult {

    private List<PdaDepartment> deptList;

    public List<PdaDepartment> getDeptList() {
        return deptList;
    }

    public void setDeptList(List<PdaDepartment> deptList) {
        this.deptList = deptList;
    }
}
