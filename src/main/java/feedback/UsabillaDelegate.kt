/*
 * Records a timestamp when a campaign feedback form closes, as long as the flag passed in at
 * construction is true. Once observe adds the delegate to a lifecycle, ON_CREATE makes a coroutine
 * scope on the main dispatcher, and ON_START launches a collector of the shared closing-form flow
 * in that scope. ON_STOP cancels the scope and replaces it with a fresh one, so the collector runs
 * only while the owner is started.
 */
package feedback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.usabilla.sdk.ubform.Usabilla
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import qa.d_2
import app.resource.CoroutineUtils.createScopeWithDefaults
import app.usecase2.SaveTimestampUseCase

class UsabillaDelegate(
    private val mainDispatcher: CoroutineDispatcher,
    private val saveUsabillaCampaignClosingFormDateUseCase: SaveTimestampUseCase,
    private val shouldSaveClosingFormData: Boolean = false,
) : LifecycleEventObserver {

    /**
     * This is null before ON_CREATE, and then the safe call in handleUsabillaCampaignCallback
     * launches nothing.
     */
    private var scope: CoroutineScope? = null

    fun observe(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    fun stopObserving(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                scope = createScopeWithDefaults(this, mainDispatcher)
            }

            Lifecycle.Event.ON_START -> {
                handleUsabillaCampaignCallback()
            }

            Lifecycle.Event.ON_STOP -> {
                scope?.cancel()
                // A cancelled scope cannot start new work, so without this fresh scope the next
                // ON_START after a restart would collect nothing.
                scope = createScopeWithDefaults(this, mainDispatcher)
            }

            else -> {}
        }
    }

    private fun handleUsabillaCampaignCallback() {
        // Saves the closing date only for campaign forms that report completion
        scope?.launch {
            // A shared flow never completes, so this collection lasts until ON_STOP cancels its
            // scope.
            Usabilla.sharedFlowClosingForm.collectLatest {
                // The outer check and the when test the same value, and only the CAMPAIGN branch
                // acts.
                if (it.b() != d_2.PASSIVE_FEEDBACK) {
                    when (it.b()) {
                        d_2.CAMPAIGN -> {
                            if (it.a().a()) {
                                if (shouldSaveClosingFormData) {
                                    saveUsabillaCampaignClosingFormDateUseCase.saveTimestamp()
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
