package com.daldenia.app.pda.model;

/**
 * Content of the "my stores" query of the check screens; result.deptList holds the departments.
 */
public class PdaDepartmentContent {

    private PdaDepartmentResult result;

    public PdaDepartmentResult getResult() {
        return result;
    }

    public void setResult(PdaDepartmentResult result) {
        this.result = result;
    }
}
