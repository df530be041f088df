package com.quarinex.kwmoduleshare.model;

/**
 * Answer of the mini-program info call (MiniProgramApi.getMiniProgramInfo) for WeChat Channels
 * shares. Nothing reads its fields yet, so none are mapped.
 */
public class SPHMiniModel {
}
