/*
 * Carries one integer target type, given to the constructor and changeable later through the
 * setter; no range is enforced.
 */
package com.daldenia.app.home.events;

import model.BaseModel;

public class ChangeTargetTypeEvent implements BaseModel {

    private int targetType;

    public ChangeTargetTypeEvent(int targetType){
        this.targetType = targetType;
    }
    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}
