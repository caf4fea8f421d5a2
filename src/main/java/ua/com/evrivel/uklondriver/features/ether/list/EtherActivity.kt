/*
 * Hosts a Compose list screen whose state comes from EtherViewModel's state flow, while UI events
 * and back presses go back through onEvent. Three more view-model flows (effects, progress and the
 * screen-capture flag) are collected only while the activity is at least STARTED. Effects become
 * closing, navigation through Launcher, or a sort-settings bottom sheet. On each onStart a new
 * ProviderStateReceiver is registered with the view model as its listener. onStop unregisters it,
 * clears shown orders and drops the sheet.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import extensions.applyCloseTransition
import extensions.restrictScreenCapture
import kotlinx.coroutines.launch
import app.ui3.Launcher
import app.order.ProviderStateReceiver
import org.kodein.di.instance
import ether.sortsettings.EtherSortSettingsSheet
import theme.ComposeTheme

class EtherActivity : BaseComposeActivity() {

    private val viewModel: EtherViewModel by instance()

    /**
     * Kept so onStop unregisters the same receiver instance onStart registered; each start
     * replaces it.
     */
    private var sheetController: ProviderStateReceiver? = null
    private var bottomSheet: BottomSheetDialogFragment? = null

    override val screenName: String = "ether"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses become an event, so the view model decides whether to emit Close.
        addBackCallbackWithDefaults {
            viewModel.onEvent(ListEvent.BackClicked)
        }

        observeEffects()
        observeProgress()
        observeScreenCaptureRestriction()

        setContent {
            val state = viewModel.etherStateFlow.collectAsState().value

            ComposeTheme {
                EtherScreen(
                    screenState = state,
                    onEvent = viewModel::onEvent
                )
            }
        }

        // Runs once per activity creation, not on every return to the foreground.
        viewModel.onStart()
    }

    override fun onPause() {
        super.onPause()
        // Allowing state loss avoids an exception if the fragment manager has already saved state;
        // the reference is only cleared in onStop.
        bottomSheet?.dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()

        // Registered only while the screen is visible; released in onStop.
        ProviderStateReceiver()
            .apply {
                register(context = this@EtherActivity)
                setListener(viewModel)
            }
            .also { sheetController = it }
    }

    override fun onStop() {
        sheetController?.unregister(this)
        // Runs on every stop, alongside unregistering the receiver.
        viewModel.clearShownOrders()

        bottomSheet?.dismissAllowingStateLoss()
        bottomSheet = null

        super.onStop()
    }

    override fun finish() {
        super.finish()
        applyCloseTransition()
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on each start, so effects are
            // not handled while the activity is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect -> handleEffect(effect) }
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect { progress -> handleProgress(progress) }
            }
        }
    }

    private fun observeScreenCaptureRestriction() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screenCaptureRestrictedState.collect { ban -> handleScreenCapture(ban) }
            }
        }
    }

    private fun handleEffect(effect: ListEffect) {
        when (effect) {
            ListEffect.Close -> finish()
            is ListEffect.OpenOrderDetails -> Launcher.startOrderDetailsActivity(
                this,
                effect.orderId,
                effect.isDeferred,
                effect.timestamp
            )

            ListEffect.ShowSortTypesSelection -> showBottomSheet()
            ListEffect.OpenFilters -> Launcher.startFiltersActivity(this)
            ListEffect.OpenDeferredInformer -> Launcher.startDeferredOrdersInfoActivity(this)
        }
    }

    private fun handleProgress(progress: Boolean) {
        showProgress(isProgress = progress)
    }

    private fun handleScreenCapture(ban: Boolean) {
        // Only a true value applies the restriction; false never lifts an earlier one.
        if (ban) restrictScreenCapture(activity = this)
    }

    private fun showBottomSheet() {
        // The previous sheet is dismissed first so repeated effects leave a single visible sheet.
        bottomSheet?.dismiss()
        bottomSheet = EtherSortSettingsSheet().also { it.show(supportFragmentManager, null) }
    }
}
