/*
 * Loads the permissions for the allocate screen. It sends several permission queries through
 * PdaApi at the same time, joins their results with Observable.zip and passes the outcome to
 * PdaAllocatePermissionViewModel. Each query reads the current login info from BSInternal when it
 * is built. Every query except the settings one replaces a network error with an empty fallback
 * value, so one failing source does not cancel the others. The combiners save the fetched lists in
 * AllocateConfigHolder as a side effect, and the view model receives only the content of the
 * combined wrapper.
 */
package com.daldenia.app.pda.allocate.ui.mvvm.request

import android.annotation.SuppressLint
import android.util.Base64
import app.pda.api.ApiUrls
import app.pda.api.PdaApi
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.BSInternal
import com.quarinex.common.model.BaseAppEntity
import com.quarinex.common.model.BaseDataEntity2
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocatePermissionViewModel
import com.daldenia.app.pda.model.PdaSettingPermissionResult
import com.daldenia.app.pda.model.PdaUserPermission
import com.daldenia.app.pda.model.PdaUserPermissionContentNew
import com.daldenia.app.pda.model.PdaUserPermissionResult
import com.daldenia.app.pda.model.PdaUserResourcePermission
import network.KRetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AllocatePermissionRequest(private val viewModel: PdaAllocatePermissionViewModel) : JetpackBaseViewModel() {
  /**
   * The Retrofit service is created once for each request object, and every query below uses it.
   */
  private val mApi: PdaApi = KRetrofitFactory.createService(PdaApi::class.java)

  /**
   * A failure returns an empty list through ResourcePermissionFallback, so a resource error still
   * lets zip emit.
   */
  private fun queryUserResourcePermissions(): Observable<BaseDataEntity2<List<PdaUserResourcePermission>>> {
    val infoModel = BSInternal.getInstance().getLsLoginInfoModel()
    // The session token is sent Base64-encoded with DEFAULT flags, which add a trailing newline to
    // the encoded text.
    return mApi.queryUserResources(
      ApiUrls.resListUrl, mapOf(
        "_platform_num" to infoModel.getPlatformNum(),
        "appCode" to "retailapp",
        "type" to 5,
        "siteToken" to Base64.encodeToString(infoModel.getToken()?.toByteArray(), Base64.DEFAULT),
        "userId" to infoModel.getUserId()
      )
    ).onErrorReturn(ResourcePermissionFallback)
  }

  /**
   * This query has no onErrorReturn, so a failure here ends the whole zip in loadPermissions or
   * loadPermissionsLegacy and reaches showErrorMessage.
   */
  private fun querySettingPermission(): Observable<BaseAppEntity<PdaSettingPermissionResult>> {
    val infoModel = BSInternal.getInstance().getLsLoginInfoModel()
    return mApi.querySettingPermission(
      ApiUrls.sysParamUrl, mapOf(
        "_platform_num" to infoModel.getPlatformNum(),
        "paramCode" to "REDEPLOYMCONTROL,EDITREPLOYPRICE,ISSTOREBILLALLOWNEGSTOCK,TEMPSTORAGEOPENOTHERBILL,BILLUSECONFIRM,REDINACTUALINCOME,ISDISPLAYOWNSTOCK,ISDISPLAYOTHERSTOCK,REDEFYAPPCONTROALMOD"
      )
    )
  }

  /**
   * 使用 新版
   */
  @Deprecated("使用 新版")
  private fun queryUserPermission(): Observable<BaseAppEntity<PdaUserPermissionResult>> {
    val infoModel = BSInternal.getInstance().getLsLoginInfoModel()
    // Only the first page is fetched, with up to 100 entries, keyed by employee id rather than
    // user id; errors become UserPermissionFallback.
    return mApi.getUserPermission(
      ApiUrls.dataPermissionUrl, mapOf(
        "_platform_num" to infoModel.getPlatformNum(),
        "pageSize" to 100,
        "pageIndex" to 1,
        "userId" to infoModel.getEmpId(),
        "type" to 4
      )
    ).onErrorReturn(UserPermissionFallback)
  }

  /**
   * Errors are replaced by UserPermissionContentFallback, whose content holds a null result.
   */
  private fun queryUserPermissionContentNew(): Observable<BaseAppEntity<PdaUserPermissionContentNew>> {
    val infoModel = BSInternal.getInstance().getLsLoginInfoModel()
    return mApi.getUserPermissionNew(
      ApiUrls.userPermissionNewUrl, mapOf(
        "_platform_num" to infoModel.getPlatformNum()
      )
    ).onErrorReturn(UserPermissionContentFallback)
  }

  @SuppressLint("CheckResult")
  /**
   * Same as loadPermissions (the name the 拨入 home uses).
   */
  fun loadUserPermission(isShowLoading: Boolean = false) = loadPermissions(isShowLoading)

  fun loadPermissions(isShowLoading: Boolean = false) {
    // zip waits until all three sources have emitted, then PermissionCombiner merges one item from
    // each. Because of the fallbacks, only the settings request can make it fail.
    Observable.zip(querySettingPermission(), queryUserPermissionContentNew(), queryUserResourcePermissions(), PermissionCombiner)
      .compose(getTransformerWithLoading(isShowLoading))
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe({
                   // postValue is needed because the subscriber runs on an io thread. The posted
                   // value is the new PdaUserPermission made by the combiner, while the lists
                   // themselves are kept in AllocateConfigHolder.
                   viewModel.userPermission.postValue(it.getContent())
                 }, {
                   // Only the throwable's message is shown, so an exception without a message
                   // passes null.
                   showErrorMessage(it.message)
                 })
  }

  @SuppressLint("CheckResult")
  fun loadPermissionsLegacy(isShowLoading: Boolean = false) {
    // This is the older two-source variant: settings plus paged user permissions, merged by
    // SettingUserPermissionCombiner.
    Observable.zip(querySettingPermission(), queryUserPermission(), SettingUserPermissionCombiner)
      .compose(getTransformerWithLoading(isShowLoading))
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe({
                   viewModel.userPermission.postValue(it.getContent())
                 }, {
                   showErrorMessage(it.message)
                 })
  }
}
