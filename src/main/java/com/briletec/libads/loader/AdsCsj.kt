/*
 * Runs the TTAdSdk as one AdsLoader. init configures the SDK once, and its success callback sets
 * isInitialized, which showAd checks before it builds anything. showAd chooses a Csj* shower by
 * slot type, starts its load and returns it to the caller. It returns null when the SDK is not
 * ready or the type is unsupported. A custom controller supplies device identifiers and location
 * to the SDK. Its first location query registers a GPS listener, kept in gpsListener and
 * gpsManager, and destroy unregisters it.
 */
package com.briletec.libads.loader

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTLocation
import com.briletec.libads.loader.csj.CsjBanner
import com.briletec.libads.loader.csj.CsjFullScreen
import com.briletec.libads.loader.csj.CsjHalfScreen
import com.briletec.libads.loader.csj.CsjNewsFeed
import com.briletec.libads.loader.csj.CsjRewardVideo
import com.briletec.libads.loader.csj.CsjSplash
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.model.AdsSlotType
import com.briletec.libads.helper.DeviceUtil
import com.briletec.libapputil.AppUtil
import com.briletec.libapputil.ToastUtil
import com.tencent.bugly.crashreport.CrashReport
import java.security.InvalidParameterException

/**
 * 头条广告加载
 */
class AdsCsj private constructor() : AdsLoader() {
    companion object {
        private var instance: AdsCsj? = null

        /**
         * Creates the instance lazily, so every caller shares one isInitialized flag and one GPS
         * listener registration.
         */
        @Synchronized
        fun getInstance(): AdsCsj {
            if (instance == null) {
                synchronized(AdsCsj::class.java) {
                    instance = AdsCsj()
                }
            }
            return instance!!
        }
    }

    /**
     * Builds the controller that the SDK queries about device data. It captures the context that
     * init receives and uses it for identifier lookups, permission checks and the location
     * service.
     */
    private fun getCustomController(context: Context): TTCustomController {
        return object : TTCustomController() {

            /**
             * These four flags return true unconditionally, whatever runtime permissions are held;
             * only location permission is checked, inside getTTLocation.
             */
            override fun isCanUseLocation(): Boolean {
                return true
            }

            override fun isCanUseWifiState(): Boolean {
                return true
            }

            override fun isCanUsePhoneState(): Boolean {
                return true
            }

            override fun isCanUseWriteExternal(): Boolean {
                return true
            }

            /**
             * Identifier lookups swallow any exception and return null, so a failing lookup gives
             * the SDK no value instead of throwing out of its callback.
             */
            override fun getDevImei(): String? {
                return try {
                    DeviceUtil.getImei(context)
                } catch (e: Exception) {
                    null
                }
            }

            override fun getDevOaid(): String? {
                return try {
                    AppUtil.getOaid(context)
                } catch (e: Exception) {
                    null
                }
            }

            @SuppressLint("MissingPermission")
            override fun getTTLocation(): TTLocation? {
                try {
                    // Returns null only when both fine and coarse permission are denied; holding
                    // either one lets the code go on, although only the GPS provider is queried
                    // afterwards.
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // 没有位置权限
                        return null
                    }

                    // 获取位置
                    val locationManager =
                        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                    // The first call registers one GPS listener with a 1000 ms minimum interval
                    // and 0 m minimum distance; it stays until destroy(). Its callbacks are empty,
                    // so a position is read only through getLastKnownLocation. If it is called on
                    // a thread without a Looper, it throws and the catch returns null.
                    if (gpsListener == null && locationManager != null) {
                        val listener = object : LocationListener {
                            override fun onLocationChanged(location: Location) {
                            }

                            override fun onStatusChanged(
                                provider: String,
                                status: Int,
                                extras: Bundle
                            ) {
                            }

                            override fun onProviderEnabled(provider: String) {
                            }

                            override fun onProviderDisabled(provider: String) {
                            }
                        }
                        locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            1000,
                            0f,
                            listener
                        )
                        gpsListener = listener
                        gpsManager = locationManager
                    }
                    // The last known GPS fix can be null, for example when the provider has no
                    // cached position yet. In that case the SDK receives no location for this
                    // query.
                    val location =
                        locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                            ?: return null
                    // Only latitude and longitude reach the SDK; accuracy, time and altitude are
                    // dropped.
                    return TTLocation(location.latitude, location.longitude)
                } catch (e: Exception) {
                    // Covers SecurityException and any other failure from the location service, so
                    // the SDK always gets null instead of an exception.
                    return null
                }
            }
        }
    }

    /**
     * Set only by the SDK's success callback. A call to init that fails, or has not yet called
     * back, leaves it false.
     */
    private var isInitialized: Boolean = false

    /**
     * A non-null value marks that the GPS listener is registered, which stops getTTLocation from
     * registering a second one.
     */
    private var gpsListener: LocationListener? = null
    private var gpsManager: LocationManager? = null

    /**
     * Each call returns a fresh listener with its own isShow flag. Example: active, active, paused
     * gives one download toast, one onDownload call and one pause toast; onIdle clears the flag,
     * so the next active event toasts and notifies again.
     */
    internal fun getDownloadListener(activity: Activity, listener: AdsListener): TTAppDownloadListener {
        return object : TTAppDownloadListener {
            private var isShow: Boolean = false
            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
                if (!isShow) {
                    ToastUtil.show(activity, "下载中...")
                    isShow = true
                    listener.onDownload()
                }
            }

            override fun onDownloadPaused(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
                // Paused, failed, finished and installed toasts appear only after an active event
                // has been seen since the last onIdle.
                if (isShow) ToastUtil.show(activity, "下载暂停...")
            }

            override fun onDownloadFailed(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
                if (isShow) ToastUtil.show(activity, "下载失败...")
            }

            override fun onDownloadFinished(
                totalBytes: Long,
                fileName: String?,
                appName: String?
            ) {
                if (isShow) ToastUtil.show(activity, "下载完成...")
            }

            override fun onInstalled(fileName: String, appName: String?) {
                if (isShow) ToastUtil.show(activity, "安装完成...")
            }

            override fun onIdle() {
                isShow = false
            }
        }
    }

    /**
     * Returns early only after a success callback, so after a failure a later call runs
     * TTAdSdk.init again. A missing app id throws inside the try, is reported through CrashReport
     * and leaves the flag false.
     */
    fun init(context: Context) {
        if (isInitialized) return
        try {
            TTAdSdk.init(
                context.applicationContext,
                TTAdConfig.Builder()
                    .appId(AdsPlatType.Csj.appId ?: throw InvalidParameterException("AppId is empty."))
                    .useTextureView(false) // 使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .appName(AppUtil.getAppName(context))
                    .titleBarTheme(1) // 设置落地页title栏的主题色
                    .allowShowNotify(true) // 设置是否允许sdk展示通知栏提示
                    .allowShowPageWhenScreenLock(true) // 设置是否在锁屏场景支持展示广告落地页
                    .debug(false) // 是否开启debug模式，上线前请关闭
                    .directDownloadNetworkType(4, 3, 5) // 允许直接下载的网络条件集合
                    .supportMultiProcess(false) // 是否支持多进程
                    .customController(getCustomController(context))
                    .build(),
                object : TTAdSdk.InitCallback {
                    override fun success() {
                        isInitialized = true
                    }

                    // Failure leaves isInitialized false, so showAd keeps returning null until a
                    // later init succeeds.
                    override fun fail(code: Int, msg: String?) {
                    }
                })
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    override fun isInitialized(): Boolean {
        return isInitialized
    }

    /**
     * Six slot types are accepted. Any other type makes showAd return null before it touches
     * logoView.
     */
    override fun isSupport(slotType: AdsSlotType): Boolean {
        return arrayOf(
            AdsSlotType.Banner,
            AdsSlotType.Splash,
            AdsSlotType.HalfScreen,
            AdsSlotType.FullScreen,
            AdsSlotType.NewsFeed,
            AdsSlotType.RewardVideo
        ).contains(slotType)
    }

    /**
     * Requires a successful init. The caller receives the shower right after its load has been
     * started.
     */
    override fun showAd(
        activity: Activity,
        slot: AdsSlot,
        listener: AdsListener,
        container: ViewGroup?,
        skipView: TextView?,
        logoView: View?,
        @DrawableRes logoRes: Int?,
        isDarkTheme: Boolean
    ): AdsShower? {
        var shower: AdsShower? = null
        if (!isInitialized || !isSupport(slot.type)) return null
        // Hides the logo only when fullScreen is true; false or null show it. This runs for every
        // supported type, including those whose shower never receives logoView.
        logoView?.visibility = if (slot.fullScreen == true) View.GONE else View.VISIBLE // logo
        when {
            slot.type === AdsSlotType.Banner -> {
                shower = CsjBanner()
                (shower as CsjBanner).load(activity, slot, listener, container)
            }
            slot.type === AdsSlotType.Splash -> {
                shower = CsjSplash()
                (shower as CsjSplash).load(
                    activity,
                    slot,
                    listener,
                    container,
                    skipView,
                    logoView
                )
            }
            slot.type === AdsSlotType.HalfScreen -> {
                // With plus true, a half-screen slot is loaded as a full-screen shower into
                // container. With plus false or null, it uses the half-screen shower with skipView
                // instead.
                if (slot.plus == true) { // Plus: 使用全屏的样式
                    shower = CsjFullScreen()
                    (shower as CsjFullScreen).load(activity, slot, listener, container)
                } else {
                    shower = CsjHalfScreen()
                    (shower as CsjHalfScreen).load(activity, slot, listener, skipView)
                }
            }
            slot.type === AdsSlotType.FullScreen -> {
                shower = CsjFullScreen()
                (shower as CsjFullScreen).load(activity, slot, listener, container)
            }
            slot.type === AdsSlotType.NewsFeed -> {
                shower = CsjNewsFeed()
                (shower as CsjNewsFeed).load(activity, slot, listener, isDarkTheme)
            }
            slot.type === AdsSlotType.RewardVideo -> {
                shower = CsjRewardVideo()
                (shower as CsjRewardVideo).load(activity, slot, listener)
            }
            else -> {
            }
        }
        return shower
    }

    /**
     * Unregisters and forgets the GPS listener, so a later getTTLocation call registers a new one.
     * isInitialized is left unchanged, so ads can still be shown after destroy.
     */
    override fun destroy() {
        gpsListener?.let { gpsManager?.removeUpdates(it) }
        gpsListener = null
        gpsManager = null
    }
}
