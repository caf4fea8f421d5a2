/*
 * Hosts a Compose screen backed by a view model obtained through Kodein injection. onCreate starts
 * two lifecycle-aware collectors, one passing loading flags to loadingHandling and one turning
 * view model events into navigation, then sets the themed content. The screen renders the view
 * model's state flow and reports back clicks to it.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectdeliverytype.transport

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.BaseActivity
import callback.StableCallback
import kotlinx.coroutines.launch
import org.kodein.di.instance
import theme.UklonDriverTheme
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectdeliverytype.transport.SelectTransportTypeViewModel.SelectTransportEvent

class SelectTransportTypeActivity : BaseActivity() {
    private val viewModel: SelectTransportTypeViewModel by instance()

    @Composable
    private fun SelectTransportTypeContent() {
        SelectTransportScreen(
            uiState = viewModel.state.collectAsState().value,
            onBackClick = StableCallback(viewModel::onBackClicked)
        )
    }

    private fun observeLoading() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity drops below STARTED and
            // restarts it on return, so loading changes are not applied while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.collect {
                    loadingHandling(isLoading = it)
                }
            }
        }
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectTransportEvent.collect {
                    navigationHandling(it)
                }
            }
        }
    }

    private fun navigationHandling(selectTransportEvent: SelectTransportEvent) {
        // The only event handled here, FinishEvent, closes the activity.
        when (selectTransportEvent) {
            is SelectTransportEvent.FinishEvent -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both collectors are launched before setContent but only begin collecting once the
        // activity reaches STARTED.
        observeNavigationActions()
        observeLoading()
        setContent {
            UklonDriverTheme {
                SelectTransportTypeContent()
            }
        }
    }
}
