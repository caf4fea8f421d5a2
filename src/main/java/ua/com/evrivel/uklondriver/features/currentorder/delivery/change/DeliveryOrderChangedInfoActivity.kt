/*
 * Shows delivery order change details over the lock screen, rendering the view model's orderInfo
 * LiveData through Compose. The activity closes when the user clears or goes back, or when the
 * view model's state reaches FinishState. A dialog is built from the same order info, and closing
 * it calls back into the view model.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.change

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.livedata.observeAsState
import base.compose.BaseComposeActivity
import app.delivery.changes.Callbacks
import org.kodein.di.instance
import theme.ComposeTheme
import window.showOverLockScreen

class DeliveryOrderChangedInfoActivity : BaseComposeActivity() {

    private val viewModel: DeliveryOrderChangedInfoViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showOverLockScreen()
        setContent {
            ComposeTheme {
                viewModel.startFinishObserver()
                val orderInfo = viewModel.orderInfo.observeAsState()
                DeliveryOrderChangedInfoScreen(
                    state = orderInfo.value,
                    callbacks = Callbacks(
                        onClearClicked = { finish() },
                        onBackPressed = { finish() }
                    ),
                )
                HandleDialogs(
                    description = orderInfo.value?.dialogState,
                    onDialogClosed = viewModel::dismissOrderInfo
                )
            }
        }
    }

    /**
     * Uses the activity as lifecycle owner, so updates arrive only while it is started and stop
     * once it is destroyed.
     */
    private fun DeliveryOrderChangedInfoViewModel.startFinishObserver() {
        state.observe(this@DeliveryOrderChangedInfoActivity) { viewState ->
            if (viewState == DeliveryOrderChangedInfoViewModel.ViewState.FinishState) finish()
        }
    }
}
