package com.quarinex.universalmedia.video.tencent;

import videoapi.VideoService;

/**
 * The video service on the Tencent LiteAV SDK, which MediaHelper.initTencentSdk licenses at start.
 */
public class TencentVideoService implements VideoService {
}
