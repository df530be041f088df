package com.daldenia.app.poster.ui.model;

import model.BaseModel;

/**
 * The store (department) code of a user, as the user-dept-code service returns it.
 */
public class UserDeptCode implements BaseModel {

    private String dept_code;

    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }
}
