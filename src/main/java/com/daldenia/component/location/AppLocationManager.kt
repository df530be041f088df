/*
 * Wraps one location backend behind AppLocationService: the constructor picks a backend through
 * AppLocationServerFactory from serverType and config. Every search, district fetch and listener
 * call is forwarded to that backend unchanged, with the success and error callbacks passed
 * straight through. As a LifecycleObserver it releases the backend when an observed lifecycle
 * reaches ON_DESTROY, so it must be added to a lifecycle for that release to happen on its own.
 */
package com.daldenia.component.location

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.daldenia.component.location.model.AppLocationCoordinate
import com.daldenia.component.location.model.AppLocationDistrict
import com.daldenia.component.location.model.AppLocationPoiInfo
import com.daldenia.component.location.server.AppLocationServerFactory
import location.AppLocationConfig
import location.AppLocationListener
import location.AppLocationService

/**
 * 定位管理
 */
class AppLocationManager(var serverType: AppLocationServerFactory.ServerType = AppLocationServerFactory.ServerType.SERVER_TEN_CENT,
                         var config: AppLocationConfig? = null) : AppLocationService, LifecycleObserver {
    /**
     * Built once during construction, so later assignments to serverType or config do not rebuild
     * it. A null config is replaced by a default-built AppLocationConfig.
     */
    private val server: AppLocationService = AppLocationServerFactory.create(serverType, config ?: AppLocationConfig.Builder().build())

    override fun searchNearby(page: Int, coordinate: AppLocationCoordinate,
                              success: (List<AppLocationPoiInfo>) -> Unit,
                              error: (String) -> Unit) {
        server.searchNearby(page, coordinate, success, error)
    }

    override fun searchInCity(keyword: String,
                              city: String,
                              page: Int,
                              success: (List<AppLocationPoiInfo>) -> Unit,
                              error: (String) -> Unit) {
        server.searchInCity(keyword, city, page, success, error)
    }

    override fun fetchDistricts(success: (List<AppLocationDistrict>) -> Unit, error: (String) -> Unit) {
        server.fetchDistricts(success, error)
    }

    override fun addListener(listener: AppLocationListener) {
        server.addListener(listener)
    }

    override fun searchKeywordNearby(keyword: String, coordinate: AppLocationCoordinate, page: Int, success: (List<AppLocationPoiInfo>) -> Unit, error: (String) -> Unit) {
        server.searchKeywordNearby(keyword, coordinate, page, success, error)
    }

    override fun removeListener(listener: AppLocationListener) {
        server.removeListener(listener)
    }

    /**
     * Annotated so that an owning lifecycle calls this on destroy; it can also be called directly.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun release() {
        server.release()
    }
}
