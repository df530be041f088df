package com.daldenia.app.mine.model;

import model.BaseModel;

/**
 * 登出
 */
public class TLRMineLogout implements BaseModel {
}
