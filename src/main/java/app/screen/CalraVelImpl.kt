package app.screen

import android.content.Context
import app.callbacks2.CalraVel
import app.logging2.Logger2
import app.platform.DeviceInfoProvider
import app.settings.SettingsStore
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Stand-in for the attribution tracker (an outside ad/attribution service, not rebuilt here): the
 * lifecycle hooks that the analytics repository hands on are written to the app log.
 */
class CalraVelImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val context: Context,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val settingsStore: SettingsStore,
) : CalraVel {
    override fun onShown() = log("shown")
    override fun onDestroy() = log("destroy")
    override fun onHidden() = log("hidden")
    override fun onStart() = log("start")
    override fun onStop() = log("stop")
    override fun onResume() = log("resume")
    override fun onPause() = log("pause")
    override fun onPaymentInfoAdded() = log("payment info added")

    private fun log(event: String) = Logger2.logDebugWithTag("Attribution", event)
}
