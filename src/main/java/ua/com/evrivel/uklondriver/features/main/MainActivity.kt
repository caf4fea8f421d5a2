/*
 * Hosts MainFragment as the screen content and turns deep links and push-open payloads into screen
 * launches through the DeepLinkNavigator callbacks below. It also runs GPS updates whose
 * resolvable failures open a system resolution dialog. onCreate wires these in a fixed order:
 * layout, fragment, navigator callback, push hook, launch intent, then the location manager and
 * listener, and only then the updates. onDestroy takes the listener back off the manager. The
 * wallet and statistics routes ask a use case on the io dispatcher, then open either a
 * single-wallet screen or a multi-wallet screen.
 */
package ua.com.evrivel.uklondriver.features.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.network.base.BaseNetworkActivity
import app.binding.FragmentContainerBinding
import app.domain.OrderKind
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.locale.getStringSafe
import app.theme2.GpsLocationListener
import app.logging2.Logger2
import app.main.MainFragment
import app.ui3.Launcher
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.data.domain.contract.BaseDataSource
import app.usecase2.GetWalletNavigationTypeUseCase
import push.brarotro.BrarotroPushActionsWrapper
import app.deeplink.DeepLinkNavigator
import app.deeplink.DeepLinkProcessor

/**
 * Each show* override is a target that DeepLinkProcessor can call once setCallback(this) has run
 * in onCreate.
 */
class MainActivity : BaseNetworkActivity(), DeepLinkNavigator {

    private val deepLinkingManager: DeepLinkProcessor by instance()

    private val brarotroPushActionsWrapper: BrarotroPushActionsWrapper by instance()

    private val evrivelAnalyticsTracker: BaseDataSource.EvrivelAnalyticsSection by instance()

    private val getWalletNavigationTypeUseCase: GetWalletNavigationTypeUseCase by instance()

    private val ioDispatcher: CoroutineDispatcher by instance("io")

    private val binding by lazy {
        FragmentContainerBinding.inflate(layoutInflater)
    }

    private var locationManager: LocationManager? = null

    private var locationListener: GpsLocationListener? = null

    private var fragment: MainFragment? = null

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    private val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
    ) { result ->
        handleIntentSenderResult(result = result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The reference is kept so that onNewIntent can forward later intents. Each onCreate,
        // including one after recreation, replaces the container's content with a new
        // MainFragment.
        fragment = MainFragment().also {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, it)
                .commit()
        }
        deepLinkingManager.setCallback(this)
        observeDeepLinks()
        // On a first launch the intent is handled. After recreation it is handled only if the
        // saved flag is true. onSaveInstanceState always stores false, so a rotated activity does
        // not replay its launch deep link.
        if (savedInstanceState == null) {
            deepLinkingManager.handleIntent(intent = intent)
        } else if (savedInstanceState.getBoolean(EXTRA_IS_OPENED_FIRST_TIME)) {
            deepLinkingManager.handleIntent(intent = intent)
        }
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

        // The callback gets an exception carrying a resolution. It wraps that resolution in an
        // IntentSenderRequest and launches it through intentSenderLauncher, whose result lands in
        // handleIntentSenderResult.
        locationListener = GpsLocationListener(this) { exception ->
            try {
                val intentSender = exception.resolution
                val intentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
                intentSenderLauncher.launch(intentSenderRequest)
            } catch (e: IllegalStateException) {
                // If the launch throws IllegalStateException, the error goes both to the local log
                // and to an analytics event.
                Logger2.logErrorWithTag(
                    tag = "MainActivity.storeCredentials",
                    message = "Failed to send resolution.",
                    tr = exception,
                )
                logActivityResultError(e, "resolutionLocationForResult")
            }
        }

        // Must run after locationListener is assigned. startLocationUpdates reads the field, and a
        // null listener would make the let block skip the request silently.
        startLocationUpdates()
    }

    override fun onDestroy() {
        // Both fields are checked before removal. Nulling them afterwards drops the activity's
        // hold on the manager and on the listener, which was created with this activity.
        if (locationListener != null && locationManager != null) {
            locationManager!!.removeUpdates(locationListener!!)
        }
        locationManager = null
        locationListener = null
        super.onDestroy()
    }

    private fun startLocationUpdates() {
        // Updates start only if both fine and coarse location are already granted. Nothing here
        // asks for permission, so without both grants no updates are requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // Any exception from requestLocationUpdates is swallowed. A minimum time of 0 and a
            // minimum distance of 0 ask the GPS provider for every fix it produces.
            runCatching {
                locationListener?.let { listener ->
                    locationManager?.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        0L,
                        0f,
                        listener,
                    )
                }
            }
        }
    }

    private fun handleIntentSenderResult(result: ActivityResult) {
        // Any code other than RESULT_OK, such as the user dismissing the dialog, shows the generic
        // backend error toast. RESULT_OK does nothing.
        if (result.resultCode != RESULT_OK) {
            showLongToast(getStringSafe(R.string.error_backend))
        }
    }

    private fun logActivityResultError(exception: IllegalStateException, methodName: String) {
        // Reports the class and calling method under a fixed event name, with the exception under
        // throwable_message.
        evrivelAnalyticsTracker.trackEventWithParams(
            "devlog_register_activity_for_result",
            mapOf(
                "class_name" to MainActivity::class.java.name,
                "method_name" to methodName,
                "throwable_message" to exception,
            ),
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // A finishing activity ignores new intents, so no navigation starts while it closes.
        if (isFinishing) {
            return
        }

        // The deep-link processor sees the intent first, then the fragment gets the same intent.
        deepLinkingManager.handleIntent(intent = intent)
        fragment?.handleStartIntent(intent = intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A recreated activity does not handle its launch intent again
        outState.putBoolean(EXTRA_IS_OPENED_FIRST_TIME, false)
    }

    private fun observeDeepLinks() {
        // Assigning onOpen replaces any earlier handler. Push payloads then follow the same
        // processor path as intents and end in the navigator methods here.
        brarotroPushActionsWrapper.onOpen = { payload ->
            deepLinkingManager.handleDeepLink(payload)
        }
    }

    override fun showActiveOrder() {
        Launcher.startOrdersTabActivity(context = this, tabIndex = 0)
    }

    override fun showAboutService() {
        Launcher.startAboutServiceActivity(context = this)
    }

    override fun showArchivedOrders() {
        Launcher.startOrdersTabActivity(context = this, tabIndex = 1)
    }

    override fun showAccount() {
        Launcher.startAccountActivity(context = this)
    }

    override fun showKarma() {
        Launcher.startEvrivelKarmaActivity(context = this)
    }

    override fun showStatistics() {
        // If activityScope is null, nothing is launched and the tap does nothing.
        activityScope?.launch {
            val navigationType = withContext(ioDispatcher) {
                getWalletNavigationTypeUseCase.execute()
            }
            // Exhaustive over the two navigation types. A single wallet passes its walletId
            // straight to statistics, and several wallets open the multi-wallet screen.
            when (navigationType) {
                is GetWalletNavigationTypeUseCase.NavigationType.SingleWallet -> {
                    Launcher.startStatisticsActivity(
                        context = this@MainActivity,
                        walletId = navigationType.walletId,
                    )
                }

                is GetWalletNavigationTypeUseCase.NavigationType.MultipleWallets -> {
                    Launcher.startMultiRenvoToActivity(
                        context = this@MainActivity,
                    )
                }
            }
        }
    }

    override fun showWallet() {
        // Same lookup as showStatistics. A single wallet opens its details without jumping to
        // transactions, and several wallets open the wallet list.
        activityScope?.launch {
            val navigationType = withContext(ioDispatcher) {
                getWalletNavigationTypeUseCase.execute()
            }
            when (navigationType) {
                is GetWalletNavigationTypeUseCase.NavigationType.SingleWallet -> {
                    Launcher.startWalletDetailsActivity(
                        context = this@MainActivity,
                        walletId = navigationType.walletId,
                        navigateToTransactions = false,
                    )
                }

                is GetWalletNavigationTypeUseCase.NavigationType.MultipleWallets -> {
                    Launcher.startWalletsActivity(this@MainActivity)
                }
            }
        }
    }

    override fun showNotifications() {
        Launcher.startNewsAndProposalsActivity(context = this)
    }

    override fun showServiceMessages() {
        Launcher.startServiceMessagesActivity(context = this)
    }

    override fun showBonus() {
        // The source is always reported as push, whichever path called this method.
        evrivelAnalyticsTracker.trackEventWithParams(
            "bonus_screen_active_tap",
            mapOf(
                "source" to "push",
            ),
        )
        Launcher.startBonusesActivity(context = this)
    }

    override fun showTickets() {
        // Tickets reuse the service messages screen, with its bottom sheet shown.
        Launcher.startServiceMessagesActivity(context = this, showBottomSheet = true)
    }

    override fun showSettings() {
        Launcher.startSettingsActivity(context = this)
    }

    override fun showProfile() {
        Launcher.startProfileOrVehicleActivity(context = this)
    }

    override fun showVehicle() {
        // Tab 1 is the vehicle tab, and showProfile opens the same activity on its default tab.
        // Orders tabs work the same way: 0 for active, 1 for archived.
        Launcher.startProfileOrVehicleActivity(context = this, tabIndex = 1)
    }

    override fun showChatForOrder(orderId: String, riderId: String) {
        Launcher.startChatActivity(this, orderId, riderId, orderKind = OrderKind.UNSPECIFIED)
    }

    override fun openUrl(url: String) {
        Launcher.openUrl(this, url)
    }

    /**
     * Not part of DeepLinkNavigator, so deep-link dispatch cannot reach it. Only direct callers
     * can use it.
     */
    fun showNotificationDetails(notificationId: String) {
        Launcher.startNewsAndProposalsDetailsActivity(this, notificationId = notificationId)
    }

    companion object {
        /**
         * The key that onSaveInstanceState writes and onCreate reads, to decide whether a restored
         * activity handles its intent again.
         */
        private const val EXTRA_IS_OPENED_FIRST_TIME = "EXTRA_IS_OPENED_FIRST_TIME"
    }
}
