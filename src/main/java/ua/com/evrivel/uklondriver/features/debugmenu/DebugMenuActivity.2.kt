/*
 * Shows four switches and keeps each one's checked state in step with a boolean flow from a
 * presenter that Kodein injects. onCreate sets the lazily inflated binding as content, then starts
 * collection. Collection runs only while the activity is at least STARTED.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.BaseActivity
import binding.SettingsBinding
import debugmenu.DebugMenuPresenter
import kotlinx.coroutines.launch
import org.kodein.di.instance

class DebugMenuActivity : BaseActivity() {

    private val binding by lazy { SettingsBinding.inflate(layoutInflater) }

    private val presenter: DebugMenuPresenter by instance()

    // region Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setUiByDataFromLocalStorage()
    }
    // endregion

    // Keeps the switches in sync with the flags kept by the presenter
    private fun setUiByDataFromLocalStorage() {
        with(binding) {
            lifecycleScope.launch {
                // The block is cancelled when the activity falls below STARTED and relaunched on
                // each return, so the switches are set again from the flows then.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each flow needs its own child coroutine because collect suspends for as long
                    // as its flow runs, so a later collect in the same coroutine would be blocked.
                    launch {
                        presenter.bearingFromCoordinateFlow.collect {
                            // Values only flow into the switch; nothing here writes a user's
                            // toggle back to the presenter.
                            toggle1.isChecked = it
                        }
                    }
                    launch {
                        presenter.imageShareEnabledFlow.collect {
                            toggle7.isChecked = it
                        }
                    }
                    launch {
                        presenter.supportFacebookEnabledFlow.collect {
                            toggle18.isChecked = it
                        }
                    }
                    launch {
                        presenter.cardIoEnabledFlow.collect {
                            toggle17.isChecked = it
                        }
                    }
                }
            }
        }
    }
}
