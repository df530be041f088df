/*
 * Holds the template categories in a public list that starts empty; getFunctions returns that same
 * list, so edits made through either path change the model.
 */
package com.daldenia.app.poster.ui.model;

import model.BaseModel;

import java.util.ArrayList;

public class TemplateCategoryResponse implements BaseModel{
    public ArrayList<TemplateCategoryInfo> functions = new ArrayList<>();
    public ArrayList<TemplateCategoryInfo> getFunctions() {
        return functions;
    }

    public void setFunctions(ArrayList<TemplateCategoryInfo> functions) {
        this.functions = functions;
    }
}
