package com.daldenia.app.mine.model;

import basemodel.BaseModel;

/**
 * 登出
 */
public class TLRMineLogout implements BaseModel {
}
