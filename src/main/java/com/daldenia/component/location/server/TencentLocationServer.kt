/*
 * Serves place searches, region lists and device location on one map web API, with replies
 * delivered on the main thread. Searches and the region list each build a query map and call the
 * API on an io thread. A non-zero status is turned into an error message. Locating starts when the
 * first listener is added. It uses a recent cached fix, or registers device updates guarded by a
 * timeout. The first fix then goes to the reverse geocoder and is broadcast to every listener. The
 * listener list, the device listener and the timeout are shared state, and they are touched on the
 * main looper.
 */
package com.daldenia.component.location.server

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.daldenia.component.location.model.AppLocationCoordinate
import com.daldenia.component.location.model.AppLocationDistrict
import com.daldenia.component.location.model.AppLocationInfo
import com.daldenia.component.location.model.AppLocationPoiInfo
import com.daldenia.component.location.model.AppTencentPoiSearchContent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import location.AppLocationConfig
import location.AppLocationListener
import location.AppLocationService
import location.TencentLocationApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Location service on the Tencent map web service. Fixes come from the device (GPS / network),
 * are turned into the map's coordinates (GCJ-02) and completed with their region by the reverse
 * geocoder; a fix whose region cannot be resolved is still reported with its point.
 */
class TencentLocationServer(private val config: AppLocationConfig) : AppLocationService {

    /**
     * Each call passes a full URL made of config.host plus a path, so every request goes to the
     * same host as this base URL.
     */
    private val api: TencentLocationApi = Retrofit.Builder()
        .baseUrl(config.host)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(TencentLocationApi::class.java)

    /**
     * Holds every pending network call. release clears it, which stops replies reaching callbacks
     * after the owner is gone.
     */
    private val disposables = CompositeDisposable()
    private val listeners = ArrayList<AppLocationListener>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Non-null only while device updates are registered, which stops addListener from starting a
     * second request. It stays null when a recent cached fix answered at once, so the next
     * addListener asks again.
     */
    private var deviceListener: LocationListener? = null
    /**
     * Posted when device updates start and removed by stopDevice. If no fix arrives within
     * config.timeout milliseconds, it reports failure to all listeners.
     */
    private val timeoutRunnable = Runnable { onFixFailed("定位超时") }

    override fun searchNearby(page: Int, coordinate: AppLocationCoordinate,
                              success: (List<AppLocationPoiInfo>) -> Unit,
                              error: (String) -> Unit) {
        // The empty keyword makes searchKeywordNearby choose the explore path, which lists any
        // place around the point.
        searchKeywordNearby("", coordinate, page, success, error)
    }

    override fun searchInCity(keyword: String, city: String, page: Int,
                              success: (List<AppLocationPoiInfo>) -> Unit,
                              error: (String) -> Unit) {
        // pageParams adds the key and page size, and raises a page below 1 to page 1.
        val params = pageParams(page)
        params["keyword"] = keyword
        params["boundary"] = "region($city,0)"
        search("ws/place/v1/search", params, success, error)
    }

    override fun searchKeywordNearby(keyword: String, coordinate: AppLocationCoordinate, page: Int,
                                     success: (List<AppLocationPoiInfo>) -> Unit,
                                     error: (String) -> Unit) {
        val params = pageParams(page)
        // Latitude comes before longitude in the boundary. For example, lng 116.4, lat 39.9 and
        // radius 1000 give nearby(39.9,116.4,1000).
        params["boundary"] = "nearby(${coordinate.lat},${coordinate.lng},${config.radius})"
        // "explore" lists any place around the point; "search" needs a keyword.
        val path = if (keyword.isBlank()) "ws/place/v1/explore" else "ws/place/v1/search"
        // A keyword of only spaces counts as blank, so it goes to explore with no keyword
        // parameter.
        if (keyword.isNotBlank()) {
            params["keyword"] = keyword
        }
        search(path, params, success, error)
    }

    override fun fetchDistricts(success: (List<AppLocationDistrict>) -> Unit, error: (String) -> Unit) {
        val params = HashMap<String, Any>()
        params["key"] = config.key ?: ""
        // A non-zero status throws inside map, so the message reaches error, with a default text
        // when the message is null. The flat levels are turned into a tree on the io thread, and
        // success gets it on the main thread.
        disposables.add(api.getDistrict(config.host + "ws/district/v1/list", params)
            .map { content ->
                if (content.status != 0) throw IllegalStateException(content.message ?: "获取行政区划失败")
                content.toDistrictTree()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success(it) }, { error(it.message ?: "获取行政区划失败") }))
    }

    /**
     * A listener added while a fix is in progress is not given its own request. It gets the same
     * broadcast as the others.
     */
    override fun addListener(listener: AppLocationListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        if (deviceListener == null) {
            requestFix()
        }
    }

    /**
     * Removing the last listener stops device updates and the timeout. A geocoder call already
     * sent still completes, but it dispatches to nobody.
     */
    override fun removeListener(listener: AppLocationListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            stopDevice()
        }
    }

    /**
     * Uses clear rather than dispose, so the disposable stays usable and this service can be used
     * again after release.
     */
    override fun release() {
        listeners.clear()
        stopDevice()
        disposables.clear()
    }

    /**
     * For example, page 0 gives page_index 1. A null config.key is sent as an empty string.
     */
    private fun pageParams(page: Int): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["key"] = config.key ?: ""
        params["page_size"] = config.pageSize
        params["page_index"] = if (page < 1) 1 else page
        return params
    }

    private fun search(path: String, params: Map<String, Any>,
                       success: (List<AppLocationPoiInfo>) -> Unit,
                       error: (String) -> Unit) {
        // A non-zero status becomes an error carrying message. A successful reply with no data
        // reaches success as an empty list.
        disposables.add(api.searchPoi(config.host + path, params)
            .map { content: AppTencentPoiSearchContent ->
                if (content.status != 0) throw IllegalStateException(content.message ?: "搜索失败")
                content.data ?: emptyList<AppLocationPoiInfo>()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success(it) }, { error(it.message ?: "搜索失败") }))
    }

    /**
     * The caller must hold the location permission. If it does not, the SecurityException below
     * turns into a failure report.
     */
    @SuppressLint("MissingPermission")
    private fun requestFix() {
        val manager = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (manager == null) {
            // Without a LocationManager, listeners are told the fix failed and nothing is
            // registered.
            onFixFailed("定位失败")
            return
        }
        try {
            // A recent last-known fix answers at once.
            val last = manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
            // A fix younger than 120000 ms is used at once and no updates are registered. For
            // example, a fix 90 s old is reported, while one 150 s old leads to a fresh request.
            if (last != null && System.currentTimeMillis() - last.time < 2 * 60 * 1000L) {
                onFix(last)
                return
            }
            // The passive provider only relays fixes that others asked for, so it is left out of
            // the providers that are asked actively.
            val providers = manager.getProviders(true).filter { it != LocationManager.PASSIVE_PROVIDER }
            if (providers.isEmpty()) {
                // With no active provider, a stale cached fix is still preferred over failing.
                if (last != null) onFix(last) else onFixFailed("定位服务未开启")
                return
            }
            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    // The first fix from any provider stops all providers and the timeout, so each
                    // request reports one fix.
                    stopDevice()
                    onFix(location)
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                override fun onProviderEnabled(provider: String) {}
                override fun onProviderDisabled(provider: String) {}
            }
            deviceListener = listener
            for (provider in providers) {
                // Zero interval and zero distance ask for the first fix as soon as possible.
                // Callbacks run on the main looper, the same thread as the timeout handler.
                manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
            }
            // The timeout is posted only after every provider is registered, and the first fix or
            // stopDevice removes it.
            handler.postDelayed(timeoutRunnable, config.timeout)
        } catch (e: SecurityException) {
            onFixFailed("没有定位权限")
        }
    }

    private fun stopDevice() {
        // Removes the timeout even when no device listener is set. A second call returns early, so
        // calling it again does nothing.
        handler.removeCallbacks(timeoutRunnable)
        val listener = deviceListener ?: return
        deviceListener = null
        val manager = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        manager?.removeUpdates(listener)
    }

    private fun onFix(location: Location) {
        // Device fixes are WGS-84, so the point is converted before it is shown on the map or sent
        // to the geocoder.
        val point = wgs84ToGcj02(location.longitude, location.latitude)
        // The info is pre-filled with the point, so a geocoder failure still reports where the
        // device is.
        val info = AppLocationInfo(location = point)
        val params = HashMap<String, Any>()
        params["key"] = config.key ?: ""
        // get_poi 0 asks for the region only, with no nearby places. onErrorReturn below turns a
        // network error into the point-only info.
        params["location"] = "${point.lat},${point.lng}"
        params["get_poi"] = 0
        disposables.add(api.getPoi(config.host + "ws/geocoder/v1/", params)
            .map { content ->
                val result = content.result
                // With a non-zero status or no result, the info keeps only its point, and its
                // names and adcode stay null.
                if (content.status == 0 && result != null) {
                    result.ad_info?.let {
                        info.province = it.province
                        info.city = it.city
                        info.district = it.district
                        info.adcode = it.adcode
                    }
                    info.address = result.address
                }
                info
            }
            .onErrorReturn { info }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dispatch(it) })
    }

    private fun dispatch(info: AppLocationInfo) {
        // Iterates over a copy, so a listener may remove itself inside its callback without
        // breaking the loop.
        for (listener in ArrayList(listeners)) {
            listener.onLocationChanged(info)
        }
    }

    private fun onFixFailed(msg: String) {
        // Stops the device first, so the timeout cannot fire again after this report. The
        // listeners stay registered.
        stopDevice()
        for (listener in ArrayList(listeners)) {
            listener.onLocationFailed(msg)
        }
    }

    companion object {
        private const val A = 6378245.0
        private const val EE = 0.00669342162296594323

        /**
         * GPS (WGS-84) to the map's coordinates (GCJ-02); points outside China are left as they are.
         */
        fun wgs84ToGcj02(lng: Double, lat: Double): AppLocationCoordinate {
            // Points outside this longitude and latitude box come back unchanged. For example, lng
            // 2.35, lat 48.85 is returned as is.
            if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
                return AppLocationCoordinate(lng, lat)
            }
            // Offsets are computed from the point's distance to lng 105, lat 35. The next lines
            // divide them by an arc length per degree to turn them into degrees, and the longitude
            // part also divides by cos(lat).
            var dLat = transformLat(lng - 105.0, lat - 35.0)
            var dLng = transformLng(lng - 105.0, lat - 35.0)
            val radLat = lat / 180.0 * Math.PI
            var magic = sin(radLat)
            magic = 1 - EE * magic * magic
            val sqrtMagic = sqrt(magic)
            dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI)
            dLng = (dLng * 180.0) / (A / sqrtMagic * cos(radLat) * Math.PI)
            return AppLocationCoordinate(lng + dLng, lat + dLat)
        }

        private fun transformLat(x: Double, y: Double): Double {
            // The sqrt(abs(x)) term keeps the result defined for points west of lng 105, where x
            // is negative.
            var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
            ret += (20.0 * sin(6.0 * x * Math.PI) + 20.0 * sin(2.0 * x * Math.PI)) * 2.0 / 3.0
            ret += (20.0 * sin(y * Math.PI) + 40.0 * sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
            ret += (160.0 * sin(y / 12.0 * Math.PI) + 320 * sin(y * Math.PI / 30.0)) * 2.0 / 3.0
            return ret
        }

        private fun transformLng(x: Double, y: Double): Double {
            var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
            ret += (20.0 * sin(6.0 * x * Math.PI) + 20.0 * sin(2.0 * x * Math.PI)) * 2.0 / 3.0
            ret += (20.0 * sin(x * Math.PI) + 40.0 * sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
            ret += (150.0 * sin(x / 12.0 * Math.PI) + 300.0 * sin(x / 30.0 * Math.PI)) * 2.0 / 3.0
            return ret
        }
    }
}
