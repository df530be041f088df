/*
 * Maps any error from the user resource query to a BaseDataEntity2 whose data is an empty list, so
 * zip can still combine.
 */
package com.daldenia.app.pda.allocate.ui.mvvm.request

import com.quarinex.common.model.BaseDataEntity2
import com.daldenia.app.pda.model.PdaUserResourcePermission
import io.reactivex.functions.Function

internal val ResourcePermissionFallback =
  Function<Throwable, BaseDataEntity2<List<PdaUserResourcePermission>>> {
    return@Function BaseDataEntity2<List<PdaUserResourcePermission>>().apply {
      data = ArrayList()
    }
  }
