/*
 * Fetches four permission sets from the backend in parallel, merges them into one
 * PdaPermissionParams stored in PdaPermissionManager, and then posts a result to the view model.
 * Three of the requests replace any error with a fallback response, so the zip still completes
 * when they fail. Only a failure of the setting-permission request, or an exception inside the zip
 * function, reaches showErrorMessage. The posted PdaUserPermission is a new default object, so the
 * merged permissions are read from the manager, not from the posted value.
 */
package com.daldenia.app.pda.check.ui.mvvm.request

import android.annotation.SuppressLint
import android.util.Base64

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.AppConfigManager
import com.quarinex.common.model.BaseAppEntity
import com.quarinex.common.model.BaseDataEntity2
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckPermissionViewModel
import com.daldenia.app.pda.model.PdaOperateUserPermissionContent
import com.daldenia.app.pda.model.PdaSettingPermissionResult
import com.daldenia.app.pda.model.PdaUserPermission
import com.daldenia.app.pda.model.PdaUserPermissionContentNew
import com.daldenia.app.pda.model.PdaUserResourcePermission
import app.pda.api.ApiUrls
import app.pda.api.PdaApi
import network.ServiceFactory
import params.PdaPermissionParams
import permission.PdaPermissionManager

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class PdaCheckPermissionRequest(private val viewModel: PdaCheckPermissionViewModel) : JetpackBaseViewModel() {
    /**
     * Created once per request object and shared by all four queries.
     */
    private val api = ServiceFactory.createService(PdaApi::class.java)

    /**
     * Asks for type 5 resources of the "retailapp" app, with the login token Base64-encoded using
     * DEFAULT flags; on error it yields an empty list, so resource permissions come out empty
     * instead of failing the zip.
     */
    private fun getUserResourcePermission(): Observable<BaseDataEntity2<List<PdaUserResourcePermission>>> {
        val loginInfo = AppConfigManager.getInstance().getLsLoginInfoModel()
        return api.queryUserResources(ApiUrls.RESOURCE_LIST,
                mapOf(
                        "_platform_num" to loginInfo.getPlatformNum(),
                        "appCode" to "retailapp",
                        "type" to 5,
                        "siteToken" to Base64.encodeToString(loginInfo.token?.toByteArray(), Base64.DEFAULT),
                        "userId" to loginInfo.userId,
                )
        ).onErrorReturn(ResourcePermissionErrorFallback.instance)
    }

    private fun getSettingPermission(): Observable<BaseAppEntity<PdaSettingPermissionResult>> {
        val loginInfo = AppConfigManager.getInstance().getLsLoginInfoModel()
        // All parameter codes go in one comma-separated paramCode value; this request has no
        // onErrorReturn, so its failure fails the whole zip.
        return api.querySettingPermission(ApiUrls.PARAMS_URL, mapOf("_platform_num" to loginInfo.getPlatformNum(), "paramCode" to "ORDERBILLACCEPTMODE,PURCHPRICECONTROL,ISENABLEDCONTRACT,ACCEPTCONTROL,ISSTOREBILLALLOWNEGSTOCK,TEMPSTORAGEOPENOTHERBILL,MAXBILLAMOUNT,MAXBILLMONEY,BILLUSECONFIRM"))
    }

    private fun getOperatePermission(): Observable<BaseAppEntity<PdaOperateUserPermissionContent>> {
        val loginInfo = AppConfigManager.getInstance().getLsLoginInfoModel()
        // Sends loginInfo.code as userId here, whereas the resource query sends loginInfo.userId.
        return api.queryOperatePermission(
                ApiUrls.USER_PERMISSION,
                hashMapOf<String, Any?>(
                        "_platform_num" to loginInfo.getPlatformNum(),
                        "userId" to loginInfo.code
                )
        ).onErrorReturn(OperatePermissionErrorFallback.instance)
    }

    private fun getUserPermission(): Observable<BaseAppEntity<PdaUserPermissionContentNew>> {
        val loginInfo = AppConfigManager.getInstance().getLsLoginInfoModel()
        return api.getUserPermissionNew(ApiUrls.USER_PERMISSION_NEW, mapOf("_platform_num" to loginInfo.getPlatformNum())).onErrorReturn(UserPermissionErrorFallback.instance)
    }

    /**
     * 远程获取当前用户拥有的权限
     */
    fun loadPermissions(billDirection: Int, isShowLoading: Boolean = false) {
        // Delegates unchanged to requestPermissions.
        requestPermissions(billDirection, isShowLoading)
    }

    @SuppressLint("CheckResult")
    fun requestPermissions(billDirection: Int, isShowLoading: Boolean = false) {
        val settingPermission: Observable<BaseAppEntity<PdaSettingPermissionResult>> = getSettingPermission()
        val operatePermission: Observable<BaseAppEntity<PdaOperateUserPermissionContent>> = getOperatePermission()
        val userPermission: Observable<BaseAppEntity<PdaUserPermissionContentNew>> = getUserPermission()
        val userResourcePermission: Observable<BaseDataEntity2<List<PdaUserResourcePermission>>> = getUserResourcePermission()

        // zip emits once, after every source has emitted one item; the lambda's parameters follow
        // the argument order, which differs from the declaration order above.
        Observable.zip(settingPermission, userPermission, operatePermission, userResourcePermission, { settingEntity, userEntity, operateEntity, userResourceEntity ->
            val result: BaseAppEntity<PdaUserPermission> = BaseAppEntity()
            result.code = "0"
            result.content = PdaUserPermission()

            // The manager is updated as a side effect inside the zip function, on an io thread,
            // before any subscriber sees the result.
            PdaPermissionManager.instance.get().setPermissionParams(PdaPermissionParams().also {
                it.setERPPermissionList(settingEntity.content?.result)
                it.setUserPermission(userEntity.content?.result)
                // When the operate fallback was used, its content has a null argument, so this
                // safe-call chain yields null.
                it.setUserOperatePermission(operateEntity.content?.result?.permission)
                // billDirection reaches the resource permissions only here; the other three sets
                // do not use it.
                it.applyResourcePermission(billDirection, userResourceEntity.data)
            })

            result
        })
                .compose(getTransformerWithLoading(isShowLoading))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    // postValue is used because the subscriber runs on Schedulers.io(), not on the
                    // main thread.
                    this.viewModel.userPermission.postValue(it.content)
                }, {
                    showErrorMessage(it.message)
                })
    }

    companion object {
        /**
         * Fallback functions are stateless, so each is created once in its nested companion object
         * and reused for every request.
         */
        private class ResourcePermissionErrorFallback : Function<Throwable, BaseDataEntity2<List<PdaUserResourcePermission>>> {
            override fun apply(t: Throwable): BaseDataEntity2<List<PdaUserResourcePermission>> {
                // Returns an entity whose data is an empty ArrayList, so applyResourcePermission
                // receives an empty list instead of a missing value.
                return BaseDataEntity2<List<PdaUserResourcePermission>>().apply { data = arrayListOf() }
            }

            companion object {
                val instance = ResourcePermissionErrorFallback()
            }
        }

        private class OperatePermissionErrorFallback : Function<Throwable, BaseAppEntity<PdaOperateUserPermissionContent>> {
            override fun apply(t: Throwable): BaseAppEntity<PdaOperateUserPermissionContent> {
                return BaseAppEntity<PdaOperateUserPermissionContent>().apply { content = PdaOperateUserPermissionContent(null) }
            }

            companion object {
                val instance = OperatePermissionErrorFallback()
            }
        }

        private class UserPermissionErrorFallback : Function<Throwable, BaseAppEntity<PdaUserPermissionContentNew>> {
            override fun apply(t: Throwable): BaseAppEntity<PdaUserPermissionContentNew> {
                return BaseAppEntity<PdaUserPermissionContentNew>().apply { content = PdaUserPermissionContentNew(null) }
            }

            companion object {
                val instance = UserPermissionErrorFallback()
            }
        }
    }
}
