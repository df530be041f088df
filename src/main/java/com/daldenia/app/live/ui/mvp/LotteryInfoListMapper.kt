/*
 * Unwraps a lottery-list response for an RxJava map step. It returns the list inside the data, or
 * a new empty list when either is null.
 */
package com.daldenia.app.live.ui.mvp

import com.quarinex.common.net.bean.AppBean4Invite
import com.daldenia.app.live.ui.module.LiveLotteryInfo
import com.daldenia.app.live.ui.module.LiveLotteryInfoList
import io.reactivex.functions.Function

object LotteryInfoListMapper: Function<AppBean4Invite<LiveLotteryInfoList>, List<LiveLotteryInfo>>{
    override fun apply(it: AppBean4Invite<LiveLotteryInfoList>): List<LiveLotteryInfo> {
        return it.data?.list ?: mutableListOf()
    }
}
