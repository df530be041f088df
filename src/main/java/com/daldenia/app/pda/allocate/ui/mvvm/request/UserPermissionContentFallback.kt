/*
 * Turns any error from the new user permission query into a wrapper whose content carries a null
 * result, which PermissionCombiner then stores as null.
 */
package com.daldenia.app.pda.allocate.ui.mvvm.request

import com.quarinex.common.model.BaseAppEntity
import com.daldenia.app.pda.model.PdaUserPermissionContentNew
import io.reactivex.functions.Function

internal val UserPermissionContentFallback =
  Function<Throwable, BaseAppEntity<PdaUserPermissionContentNew>> {
    BaseAppEntity<PdaUserPermissionContentNew>().apply {
      setContent(PdaUserPermissionContentNew(null))
    }
  }
