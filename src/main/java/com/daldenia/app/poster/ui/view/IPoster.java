/*
 * Layout hooks that each poster element adds to BaseModel.
 */
package com.daldenia.app.poster.ui.view;

import model.BaseModel;

public interface IPoster extends BaseModel {
    void onLayout();

    void onMesure();
}
