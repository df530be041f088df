/*
 * Merges the three permission responses that loadPermissions zips together into one BaseAppEntity
 * wrapper with code "0". The response contents are not copied into the returned PdaUserPermission.
 * They are written into the shared AllocateConfigHolder params, so anything reading those params
 * sees the latest load.
 */
package com.daldenia.app.pda.allocate.ui.mvvm.request

import com.quarinex.common.model.BaseAppEntity
import com.quarinex.common.model.BaseDataEntity2
import com.daldenia.app.pda.model.PdaSettingPermissionResult
import com.daldenia.app.pda.model.PdaUserPermission
import com.daldenia.app.pda.model.PdaUserPermissionContentNew
import com.daldenia.app.pda.model.PdaUserResourcePermission
import config.AllocateConfigHolder
import io.reactivex.functions.Function3

internal object PermissionCombiner :
  Function3<BaseAppEntity<PdaSettingPermissionResult>, BaseAppEntity<PdaUserPermissionContentNew>, BaseDataEntity2<List<PdaUserResourcePermission>>, BaseAppEntity<PdaUserPermission>> {
  override fun apply(
    t1: BaseAppEntity<PdaSettingPermissionResult>,
    t2: BaseAppEntity<PdaUserPermissionContentNew>,
    t3: BaseDataEntity2<List<PdaUserResourcePermission>>
  ): BaseAppEntity<PdaUserPermission> {
    val pdaUserPermission = PdaUserPermission()
    val baseAppEntity = BaseAppEntity<PdaUserPermission>()
    baseAppEntity.setCode("0")
    baseAppEntity.setContent(pdaUserPermission)
    // Null contents reach the setters as null; for example, the content fallback's null result is
    // stored as null.
    AllocateConfigHolder.get().getParams().apply {
      setERPPermissionList(t1.getContent()?.getResult())
      setUserPermission(t2.getContent()?.getResult())
      setUserResourcePermissionList(t3.data)
    }
    return baseAppEntity
  }
}
