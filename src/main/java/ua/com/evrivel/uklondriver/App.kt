/*
 * Android application class that builds the dependency container and runs the app's start-up
 * sequence from onCreate. The steps are storage cleanup, time and logging setup, notification
 * channels, SDK setup and several background jobs. Dependencies are property delegates resolved
 * from `di`, so each is looked up on first access rather than at construction. Background work
 * runs on one scope tied to the main dispatcher. Blocking SDK calls are moved onto the io
 * dispatcher. The class also reports memory pressure and the chosen map renderer through the
 * analytics section, and exposes the container and login state through its companion.
 */
package ua.com.evrivel.uklondriver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.annotation.RequiresApi
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import app.di.AppModule
import app.theme2.ThemeManager
import app.display.getDisplayDensityScale
import app.display.getFontScale
import app.locale.LokaliseManager
import app.locale.getStringSafe
import app.logging2.Logger2
import app.navigation.NavigatorMapper
import app.numeric.onOff
import app.numeric.percentToInt
import app.resource.DeviceChecks
import app.resource.createScope
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.MapsInitializer.Renderer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DirectDI
import org.kodein.di.direct
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.base.data.analytics.usabilla.UsabillaWrapper
import app.platform.DeviceInfoProvider
import ua.com.evrivel.uklondriver.base.data.domain.contract.BaseDataSource
import app.platform.TimeProvider
import app.platform.SoundEffect
import app.settings.SettingsStore
import app.mocklocation.MockLocationLifecycleObserver
import firebase.FirebaseCase
import settings.GetSettingsNavigatorUseCase
import ua.com.evrivel.uklondriver.utils.RecaptchaWrapper

class App : MultiDexApplication(), DIAware, OnMapsSdkInitializedCallback {

    /**
     * Built in a property initializer, so it runs during construction, before attachBaseContext,
     * while the Application has no base context yet. It must stay above every property that reads
     * from it.
     */
    override val di: DI = AppModule.buildDiModule(this)

    /**
     * Looked up by the tag "DEBUG_MODE", so this is a separate binding from the companion's
     * mutable `debugMode` switch.
     */
    private val isInDebugMode: Boolean by instance("DEBUG_MODE")

    private val appDataProvider: DeviceInfoProvider by instance()

    private val appLifecycleObserver: MockLocationLifecycleObserver by instance()

    private val firebaseCase: FirebaseCase by instance()

    private val evrivelAnalyticsSection: BaseDataSource.EvrivelAnalyticsSection by instance()

    private val usabillaWrapper: UsabillaWrapper by instance()

    private val recaptchaWrapper: RecaptchaWrapper by instance()

    private val localDataProvider: SettingsStore by instance()

    private val timeProvider: TimeProvider by instance()

    private val getNavigatorUseCase: GetSettingsNavigatorUseCase by instance()

    private val mainDispatcher: CoroutineDispatcher by instance("main")

    private val ioDispatcher: CoroutineDispatcher by instance("io")

    /**
     * Reading `mainDispatcher` here forces a container lookup during construction. This only works
     * because `di` is declared and initialised above this line.
     */
    private val coroutineScope: CoroutineScope = createScope(mainDispatcher)

    companion object {
        private lateinit var self: App

        // `self` is assigned only in onCreate. A call made before that throws
        // UninitializedPropertyAccessException instead of returning a container.
        fun getDiContainer(): DirectDI {
            return self.direct
        }

        var isMapsRendererInitialized: Boolean = false

        /** The debug-mode switch that the settings toggle reads and writes. */
        var debugMode: Boolean = false

        /** Set by the login and account deletion screens when the driver signs in or out. */
        var loggedIn: Boolean = false
            private set

        // Public way to change the login flag, since the property's own setter is private.
        fun setLoggedIn(isLoggedIn: Boolean) {
            loggedIn = isLoggedIn
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        androidx.multidex.MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before `self` is set, so anything reached from here cannot rely on getDiContainer.
        clearWebViewData()
        // From this point on, code reached from the remaining start-up steps can use
        // getDiContainer.
        self = this
        initTimeProvider()
        Logger2.plantTrees(isInDebugMode)
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
        createNotificationChannels()
        initLocaliseSdk()
        initUsabilla()
        initMap()
        initRecaptcha()
        updateAdId()
        sendAnalyticsEventOnStartup()
        migrateWazeSettings()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        evrivelAnalyticsSection.logInfo("devlog_low_memory")
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only the running-low and running-critical levels produce an event. Any other level, for
        // example TRIM_MEMORY_UI_HIDDEN, hits `return` and nothing is tracked.
        val enActionString = when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW ->
                "TRIM_MEMORY_RUNNING_LOW"
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL ->
                "TRIM_MEMORY_RUNNING_CRITICAL"
            else -> return
        }
        evrivelAnalyticsSection.trackEventWithParams("devlog_trim_memory", mapOf("level" to enActionString))
    }

    private fun initLocaliseSdk() {
        LokaliseManager.initLokalise(
            application = this,
            apiToken = "YOUR_LOKALISE_SDK_TOKEN",
            projectId = "YOUR_LOKALISE_PROJECT_ID",
            isPreRelease = isInDebugMode
        )

        coroutineScope.launch {
            // The coroutine suspends until the deferred result arrives. Translations are refreshed
            // only when it completes with true; a false result skips the refresh.
            if (firebaseCase.deferredFlow.await()) {
                LokaliseManager.updateTranslations()
            }
        }
    }

    private fun initTimeProvider() {
        // Catching Throwable keeps a failing init from aborting onCreate, so the later set-up
        // steps still run.
        try {
            timeProvider.init(this)
        } catch (throwable: Throwable) {
            Logger2.logWarning("Time provider failed to init: \n${throwable.localizedMessage}")
        }
    }

    private suspend fun sendDeviceSettingsEvent() {
        // Numeric values are sent as their toString form, so a font scale of 1.15 is sent as
        // "1.15".
        val fontScale = resources.getFontScale()
        val density = resources.getDisplayDensityScale()
        val appTheme = ThemeManager.themeCodeName(localDataProvider.getVersionCode())
        val deviceTheme = ThemeManager.describeSystemTheme(this)
        // The navigator resolved from settings is mapped to a navigator object. Only its title,
        // read through the string resource lookup, goes into the event.
        val defaultNavigator = NavigatorMapper().toNavigator(getNavigatorUseCase.resolveNavigator())

        val eventParams = mapOf(
            "font_scale" to fontScale.toString(),
            "display_density_scale_factor" to density.toString(),
            "app_theme" to appTheme,
            "device_theme" to deviceTheme,
            "default_navigator" to getStringSafe(defaultNavigator.titleRes)
        )
        evrivelAnalyticsSection.trackEventWithParams("device_settings", eventParams)
    }

    private suspend fun sendOrderSoundsEvent() {
        // Comparing with `== true` turns a null result into false before it is converted with
        // onOff.
        val hasCurrentOrder = (localDataProvider.isTrackingAllowed() == true).onOff()
        val noCurrentOrder = localDataProvider.isSoundForEachEtherOrderEnabled().onOff()

        // When no sound is stored for new orders, the function returns here and no
        // "sound_broadcast" event is sent at all.
        val newOrderSound = localDataProvider.loadSound(SoundEffect.SOUND_NEW_ORDER) ?: return
        val vibration = newOrderSound.withVibration.onOff()
        val volume = newOrderSound.volume.percentToInt()

        val params: HashMap<String, Any> = hashMapOf(
            "active_order" to hasCurrentOrder,
            "every_order" to noCurrentOrder,
            "vibration" to vibration,
            "volume" to volume
        )

        evrivelAnalyticsSection.trackEventWithParams("sound_broadcast", params)
    }

    private fun clearWebViewData() {
        // Devices on Android 12 (API 31) and above return at once; web storage is wiped only on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return
        try {
            val webStorage = WebStorage.getInstance()
            webStorage.deleteAllData()
            val webView = WebView(this)
            webView.destroy()
        } catch (throwable: Throwable) {
            // A failure here is reported as an analytics event and swallowed, so start-up
            // continues.
            evrivelAnalyticsSection.trackEventWithParams(
                "clear_web_view data_crash",
                mapOf(
                    "throwable_message" to (throwable.localizedMessage ?: throwable.toString())
                )
            )
        }
    }

    @RequiresApi(26)
    private fun createNotificationChannel(channelId: String, channelName: CharSequence) {
        // All channels created here get high importance. Android ignores importance changes for a
        // channel id that already exists, so calling this on every start does not reset a user's
        // choice.
        val importance = NotificationManager.IMPORTANCE_HIGH
        NotificationChannel(channelId, channelName, importance).apply {
            enableLights(true)
            lightColor = Color.GREEN
            // The safe call means that if the NotificationManager service is unavailable, the
            // channel is silently not created.
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(this)
        }
    }

    private fun createNotificationChannels() {
        // Channels exist only from API 26, which matches the @RequiresApi(26) on the helper above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        createNotificationChannel(
            channelId = getString(R.string.driver_channel_id),
            channelName = getString(R.string.driver_channel_title)
        )
        createNotificationChannel(
            channelId = getString(R.string.service_channel_id),
            channelName = getString(R.string.service_channel_title)
        )
    }

    /**
     * Called by the maps SDK because initMap passes this object as the callback. It only logs
     * which renderer was picked.
     */
    override fun onMapsSdkInitialized(renderer: Renderer) {
        when (renderer) {
            Renderer.LATEST -> Log.d("Google Maps", "The latest version of the renderer is used.")
            Renderer.LEGACY -> Log.d("Google Maps", "The legacy version of the renderer is used.")
        }
    }

    private fun initMap() {
        coroutineScope.launch {
            // Initialisation is moved off the main thread; the launching coroutine itself stays on
            // the main scope.
            withContext(ioDispatcher) {
                MapsInitializer.initialize(
                    applicationContext,
                    MapsInitializer.Renderer.LATEST,
                    this@App
                )
            }
        }
    }

    private fun initRecaptcha() {
        coroutineScope.launch {
            recaptchaWrapper.init()
        }
    }

    private fun initUsabilla() {
        usabillaWrapper.initialize(
            "YOUR_USABILLA_APP_ID",
            isInDebugMode
        )
    }

    // Runs once; for the listed device models both settings are switched off.
    private fun migrateWazeSettings() {
        coroutineScope.launch {
            // When the stored flag is already set, the whole migration is skipped.
            if (localDataProvider.isNotificationShown()) return@launch

            localDataProvider.setDataMigrated(true)

            // Debug builds match Build.MODEL against the emulator list; release builds match it
            // against the device list. The model string must equal a list entry exactly.
            if (isInDebugMode) {
                if (DeviceChecks.emulatorModels.contains(Build.MODEL)) {
                    localDataProvider.setGeoTracking(false)
                    localDataProvider.setThemeEnabled(false)
                }
            } else if (DeviceChecks.deviceModels.contains(Build.MODEL)) {
                localDataProvider.setGeoTracking(false)
                localDataProvider.setThemeEnabled(false)
            }
        }
    }

    private fun sendAnalyticsEventOnStartup() {
        coroutineScope.launch {
            // The two events are sent in order. If the first one throws, the second is not sent
            // because both share one coroutine.
            sendDeviceSettingsEvent()
            sendOrderSoundsEvent()
        }
    }

    private fun updateAdId() {
        coroutineScope.launch {
            // runCatching wraps the io call, so a failure to read the advertising id is only
            // logged as a warning and does not crash the scope.
            runCatching {
                withContext(ioDispatcher) {
                    com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(this@App).id
                }
            }.onSuccess { advertisingId ->
                evrivelAnalyticsSection.trackException(advertisingId)
            }.onFailure { throwable ->
                Logger2.logWarning("Get advertising id exception: $throwable")
            }
        }
    }
}
