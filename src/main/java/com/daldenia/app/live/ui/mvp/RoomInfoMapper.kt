/*
 * Unwraps a room-info response by returning its data field, for use as an RxJava map step.
 */
package com.daldenia.app.live.ui.mvp

import com.daldenia.app.live.ui.module.LiveEntity
import com.daldenia.app.live.ui.module.LiveRoomInfo
import io.reactivex.functions.Function

object RoomInfoMapper : Function<LiveEntity<LiveRoomInfo>, LiveRoomInfo> {
    override fun apply(it: LiveEntity<LiveRoomInfo>): LiveRoomInfo {
        return it.data
    }
}
