/*
 * Hosts the Compose screen for binding a Payoneer payee and turns the view model's one-shot events
 * into navigation. The effect and progress flows are each collected only while the activity is at
 * least STARTED. Bank choices go out through a registered launcher and come back into the view
 * model via onBankSelected. Callers open it with start and a wallet id, and get RESULT_OK when the
 * view model asks to finish with a result.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.bindpayee

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import navigation.Navigator
import org.kodein.di.instance
import app.payment4.BankInfo
import theme.ComposeTheme

class BindPayoneerPayeeActivity : BaseComposeActivity() {

    private val viewModel: BindPayoneerPayeeViewModel by instance()

    /**
     * Created as a field initializer so that registration happens before the activity reaches
     * STARTED, which the activity result API requires.
     */
    private val bankSelectionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleSelectionResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each collector stops at onStop and restarts on the next onStart, so events are handled
        // only while the screen is visible.
        observeEffects()
        observeProgress()
        setContent {
            ComposeTheme {
                BindPayoneerPayeeScreen(viewModel)
            }
        }
        // A wallet id is required; the screen closes without one.
        intent.getStringExtra("WALLET_ID_EXTRA")?.let(viewModel::setWalletId) ?: finish()
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { event ->
                    when (event) {
                        // A plain finish leaves the result at RESULT_CANCELED, which is the
                        // default.
                        PayeeEvent.Finish -> finish()
                        PayeeEvent.FinishWithResult -> finishWithResult()
                        is PayeeEvent.OpenSelectedBankScreen -> launchBankSelection(event.selectedBank)
                    }
                }
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect { show ->
                    showProgress(viewModel.screenState.value.typedProgress, show)
                }
            }
        }
    }

    private fun handleSelectionResult(result: ActivityResult) {
        // A cancelled result, missing data, or an extra that is not a BankInfo is ignored, so the
        // view model keeps its previous bank.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return
            // The typed getter only exists from API 33; older releases fall back to the deprecated
            // untyped getter with a safe cast.
            val selected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializableExtra("SELECTION_RESULT_EXTRA", BankInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getSerializableExtra("SELECTION_RESULT_EXTRA") as? BankInfo
            }
            if (selected != null) {
                viewModel.onBankSelected(selected)
            }
        }
    }

    private fun launchBankSelection(bank: BankInfo?) {
        // Replies from the bank screen arrive in handleSelectionResult through this launcher.
        Navigator.startSelectBanksActivity(this, bank, bankSelectionLauncher)
    }

    companion object {

        fun start(
            activity: Activity,
            walletId: String,
            resultLauncher: ActivityResultLauncher<Intent>
        ) {
            val intent = Intent(activity, BindPayoneerPayeeActivity::class.java).apply {
                putExtra("WALLET_ID_EXTRA", walletId)
            }
            // Launching through the caller's launcher lets the caller receive the RESULT_OK set by
            // finishWithResult.
            resultLauncher.launch(intent)
        }
    }
}
