/*
 * Two-input counterpart of PermissionCombiner, used by loadPermissionsLegacy. It returns a wrapper
 * with code "0" around a new PdaUserPermission and saves the ERP setting list and the paged user
 * permission list in AllocateConfigHolder params.
 */
package com.daldenia.app.pda.allocate.ui.mvvm.request

import com.quarinex.common.model.BaseAppEntity
import com.daldenia.app.pda.model.PdaSettingPermissionResult
import com.daldenia.app.pda.model.PdaUserPermission
import com.daldenia.app.pda.model.PdaUserPermissionResult
import config.AllocateConfigHolder
import io.reactivex.functions.BiFunction

internal object SettingUserPermissionCombiner :
  BiFunction<BaseAppEntity<PdaSettingPermissionResult>, BaseAppEntity<PdaUserPermissionResult>, BaseAppEntity<PdaUserPermission>> {
  override fun apply(t1: BaseAppEntity<PdaSettingPermissionResult>, t2: BaseAppEntity<PdaUserPermissionResult>): BaseAppEntity<PdaUserPermission> {
    val pdaUserPermission = PdaUserPermission()
    val baseAppEntity = BaseAppEntity<PdaUserPermission>()
    baseAppEntity.setCode("0")
    baseAppEntity.setContent(pdaUserPermission)
    AllocateConfigHolder.get().getParams().apply {
      setERPPermissionList(t1.getContent()?.getResult())
      // The ?. chain stores null when the content, result or list is missing, as happens with
      // UserPermissionFallback.
      setUserPermissionList(t2.getContent()?.getResult()?.getList())
    }
    return baseAppEntity
  }
}
