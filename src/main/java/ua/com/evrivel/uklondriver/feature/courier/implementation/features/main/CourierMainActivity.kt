/*
 * Hosts the courier main screen. It draws the Compose UI around a shared view model, turns the
 * view model's event flows into screen openings and in-app messages, and keeps a GPS listener
 * registered from creation to destruction. onCreate starts both flow collectors, sets the content,
 * then builds the listener and requests updates, which onDestroy removes again. When the listener
 * reports an exception that carries a resolution, resolutionLauncher shows it to the user, and
 * onResolutionResult handles the outcome.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import courier2.CourierMainScreen
import courier2.PasskeyEvent
import imageloader.clearMemoryCache
import imageloader.trimMemoryCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.getStringSafe
import app.theme2.GpsLocationListener
import app.theme2.PendingIntentFlags.isGooglePlayServicesAvailable
import app.logging2.Logger2
import messages.ActionLabelMessage
import app.courier.navigation.CourierNavigator
import org.kodein.di.instance
import app.analytics.impl.StringResources
import app.main.state.AboutItem
import app.main.state.ActivitiesItem
import app.main.state.BonusesItem
import app.main.state.DebugMenuItem
import app.main.state.DeliveryTypeItem
import app.main.state.MessagesState
import app.main.state.Profile
import app.main.state.ScreenActionItem
import app.main.state.Settings
import app.main.state.StatisticsItem
import app.main.state.WalletItem
import theme.ComposeTheme

class CourierMainActivity : BaseComposeActivity() {

    private val viewModel: CourierMainViewModel by instance()

    private var locationManager: LocationManager? = null

    private var locationListener: GpsLocationListener? = null

    /**
     * The launcher is registered as a field initializer, during construction, because
     * registerForActivityResult must be called before the activity reaches STARTED; registering it
     * later would throw.
     */
    private val resolutionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        onResolutionResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both collectors start before setContent, so events the view model emits while the first
        // composition runs are still handled.
        observeNavigationActions()
        observePseudoPushActions()

        setContent {
            ComposeTheme { isDarkTheme ->
                CourierMainScreen(
                    viewModel = viewModel,
                    isDarkTheme = isDarkTheme,
                    changeColorTheme = isGooglePlayServicesAvailable,
                    launchClearImageView = { clearGlideCache() },
                    progressView = { showProgress(it) }
                )
            }
        }

        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // If launching the resolution throws IllegalStateException, the failure is logged and
        // passed to the view model rather than crashing. The user then gets no prompt and no
        // toast.
        locationListener = GpsLocationListener(this) { exception ->
            try {
                resolutionLauncher.launch(IntentSenderRequest.Builder(exception.resolution).build())
            } catch (e: IllegalStateException) {
                Logger2.logErrorWithTag(
                    tag = "CourierMainActivity.storeCredentials",
                    message = "Failed to send resolution.",
                    tr = exception
                )
                viewModel.logActivityResultError(e, "resolutionLocationForResult")
            }
        }
        // onCreate is the only shown caller, so updates are requested once per activity instance.
        startLocationUpdates()
    }

    override fun onDestroy() {
        // The same listener instance registered in startLocationUpdates is removed, which stops
        // GPS delivery to a destroyed activity.
        locationListener?.let { listener -> locationManager?.removeUpdates(listener) }
        locationManager = null
        locationListener = null

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only after a real configuration change.
        viewModel.onConfigurationChanged()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A recreated instance therefore finds this key set to false in its saved state.
        outState.putBoolean("EXTRA_IS_OPENED_FIRST_TIME", false)
    }

    override fun onStop() {
        // Runs before super.onStop, so high-demand areas are cancelled each time the screen leaves
        // the foreground.
        viewModel.cancelHighDemandAreas()
        super.onStop()
    }

    private fun clearGlideCache() {
        lifecycleScope.launch {
            // Only the clear step moves to the IO dispatcher. The trim below runs right away on
            // the calling thread, usually before the clear finishes.
            withContext(Dispatchers.IO) {
                clearMemoryCache(applicationContext)
            }
        }
        trimMemoryCache(applicationContext)
    }

    private fun handleNavigationAction(item: ScreenActionItem) {
        when (item) {
            is Profile -> CourierNavigator.openAccount(this)
            is DeliveryTypeItem -> CourierNavigator.openDeliveryTypeSelection(this)
            is BonusesItem -> CourierNavigator.openBonuses(this)
            is MessagesState -> CourierNavigator.openMessages(this)
            is Settings -> CourierNavigator.openSettings(this)
            is AboutItem -> CourierNavigator.openAboutService(this)
            is DebugMenuItem -> notificationClickHandler.openNotificationSettings(this)
            is WalletItem -> {
                // A non-null walletId opens that wallet's details with false as the flag. A null
                // walletId falls through the elvis and opens the wallet list.
                item.walletId?.let { CourierNavigator.openWalletDetails(this, it, false) }
                    ?: CourierNavigator.openWallets(this)
            }
            is ActivitiesItem -> CourierNavigator.openActivities(this)
            is StatisticsItem -> item.walletId?.let { CourierNavigator.openStatistics(this, it) }
                ?: CourierNavigator.openMultiRenvoTo(this)
        }
    }

    private fun onResolutionResult(result: ActivityResult) {
        // Any code other than RESULT_OK shows the toast, including the user simply cancelling the
        // dialog.
        if (result.resultCode != RESULT_OK) {
            showLongToast(getStringSafe(StringResources.locationResolutionFailed))
        }
    }

    private fun startLocationUpdates() {
        // Both fine and coarse permission are required. If either is denied, no updates are
        // requested and nothing here asks again.
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        // A 0 ms interval and 0 m distance deliver every GPS fix. runCatching discards any
        // exception, such as a SecurityException, without logging it.
        if (granted) runCatching { locationListener?.let { locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, it) } }
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarts when it starts again,
            // so events emitted while stopped are not handled by this collector.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(NavigationActionCollector(this@CourierMainActivity))
            }
        }
    }

    /**
     * Holds the activity only while the collection runs, and lets emit call the private
     * handleNavigationAction.
     */
    private class NavigationActionCollector(
        private val activity: CourierMainActivity
    ) : FlowCollector<MainNavigationEvent> {

        override suspend fun emit(value: MainNavigationEvent) {
            when (value) {
                is MainNavigationEvent.OpenBrowser -> activity.notificationClickHandler.openBrowserUrl(activity, value.url)
                is MainNavigationEvent.OpenFacebookMessenger -> activity.notificationClickHandler.openFile(activity, value.uri)
                is MainNavigationEvent.OpenItemDestination -> activity.handleNavigationAction(value.item)
                is MainNavigationEvent.OpenLogin -> {
                    activity.notificationClickHandler.openHelpCenter(activity)
                    // After the handler opens its screen, this activity finishes, so back
                    // navigation does not return to the main screen.
                    activity.finish()
                }
                is MainNavigationEvent.OpenOrderOffer -> CourierNavigator.openOffer(activity, value.orderId)
                is MainNavigationEvent.OpenOrdersHistory -> CourierNavigator.openOrders(activity, tab = 1)
                is MainNavigationEvent.OpenPermissions -> CourierNavigator.openPermissions(activity)
                is MainNavigationEvent.OpenPhone -> activity.notificationClickHandler.openSupportChat(activity, value.phone)
                is MainNavigationEvent.OpenRestrictions -> CourierNavigator.openRestrictions(activity)
                is MainNavigationEvent.OpenTelegram -> activity.notificationClickHandler.openUri(activity, value.uri)
                is MainNavigationEvent.OpenViber -> activity.notificationClickHandler.shareFile(activity, value.uri)
            }
        }
    }

    private fun observePseudoPushActions() {
        lifecycleScope.launch {
            // Unlike the navigation events, this collection is not tied to STARTED. It runs until
            // lifecycleScope is cancelled when the activity is destroyed.
            viewModel.passkeyEvents.collect(PasskeyEventCollector(this@CourierMainActivity))
        }
    }

    private class PasskeyEventCollector(
        private val activity: CourierMainActivity
    ) : FlowCollector<PasskeyEvent> {

        override suspend fun emit(value: PasskeyEvent) {
            // Only PASSKEY_CREATED posts a message. Every other passkey event is ignored.
            if (value == PasskeyEvent.PASSKEY_CREATED) activity.notificator.post(ActionLabelMessage(activity))
        }
    }

    companion object
}
