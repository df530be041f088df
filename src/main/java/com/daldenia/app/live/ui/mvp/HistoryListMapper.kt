/*
 * Unwraps a lottery-history response for an RxJava map step. It returns the list inside the data,
 * or a new empty list when the data or its list is null.
 */
package com.daldenia.app.live.ui.mvp

import com.quarinex.common.net.bean.AppBean4Invite
import com.daldenia.app.live.ui.module.LiveLotteryHistoryItem
import com.daldenia.app.live.ui.module.LiveLotteryHistoryItemList
import io.reactivex.functions.Function

object HistoryListMapper : Function<AppBean4Invite<LiveLotteryHistoryItemList>, List<LiveLotteryHistoryItem>> {
    override fun apply(it: AppBean4Invite<LiveLotteryHistoryItemList>): List<LiveLotteryHistoryItem> {
        return it.data?.list ?: mutableListOf()
    }
}
