/*
 * Turns any error from the legacy user permission query into content with a null result, which
 * SettingUserPermissionCombiner stores as a null list.
 */
package com.daldenia.app.pda.allocate.ui.mvvm.request

import com.quarinex.common.model.BaseAppEntity
import com.daldenia.app.pda.model.PdaUserPermissionResult
import io.reactivex.functions.Function

internal val UserPermissionFallback =
  Function<Throwable, BaseAppEntity<PdaUserPermissionResult>> {
    return@Function BaseAppEntity<PdaUserPermissionResult>().apply {
      setContent(PdaUserPermissionResult(null))
    }
  }
