/*
 * Pairs a list of CmsModel entries with a CmsShareInfo in public fields that both start null.
 */
package com.daldenia.app.poster.ui.model;

import com.quarinex.template.model.CmsModel;
import com.quarinex.template.model.style.CmsShareInfo;

import model.BaseModel;

import java.util.List;

public class CmsPoster implements BaseModel {
    public List<CmsModel> data;
    public CmsShareInfo shareInfo;
}
