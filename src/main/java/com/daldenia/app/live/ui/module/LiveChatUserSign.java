package com.daldenia.app.live.ui.module;

import model.BaseModel;

/**
 * 聊天签名
 */
public class LiveChatUserSign implements BaseModel {
}
