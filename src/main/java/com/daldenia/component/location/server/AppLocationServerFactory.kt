package com.daldenia.component.location.server

import location.AppLocationConfig
import location.AppLocationService

/**
 * Makes the location service of the chosen map provider.
 */
object AppLocationServerFactory {

    enum class ServerType {
        SERVER_TEN_CENT
    }

    @JvmStatic
    fun create(type: ServerType, config: AppLocationConfig): AppLocationService {
        return when (type) {
            ServerType.SERVER_TEN_CENT -> TencentLocationServer(config)
        }
    }
}
