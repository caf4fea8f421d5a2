/*
 * Hosts the bank picker screen and returns the picked bank to the caller. A caller launches it
 * through start with an optional current BankInfo, which onCreate reads back and hands to the view
 * model. While the activity is at least STARTED, it collects two flows from the view model.
 * Effects finish the activity, with or without a result. Progress updates show an indicator whose
 * style comes from the current Content state.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.selectbank

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.payment4.BankInfo
import app.ui2.CheckMarkStyle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import org.kodein.di.instance
import ui.theme.ComposeTheme

class SelectBanksActivity : BaseComposeActivity() {

    private val viewModel: SelectBankViewModel by instance()

    private fun observeEffects() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is SelectBankEffect.FinishWithResult -> finishWithResult(effect.selectedBank)
                        SelectBankEffect.Finish -> finish()
                    }
                }
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect { progress ->
                    // Progress style follows the loaded content, falling back to the default one
                    val state = viewModel.screenState.value as? SelectBankState.Content
                    val style = state?.typedProgress ?: CheckMarkStyle.DEFAULT
                    this@SelectBanksActivity.showProgress(style, progress)
                }
            }
        }
    }

    private fun finishWithResult(selectedBank: BankInfo) {
        // The result goes onto the activity's own launching intent, under a different key than the
        // input extra, and that intent is sent back with RESULT_OK.
        intent.putExtra("SELECTION_RESULT_EXTRA", selectedBank)
        setResult(RESULT_OK, intent)
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeEffects()
        observeProgress()

        setContent {
            ComposeTheme {
                SelectBankScreen(viewModel)
            }
        }

        // The typed getSerializableExtra exists only from API 33, so older versions use the
        // deprecated untyped call, hence the suppression. A missing or non-BankInfo extra becomes
        // null.
        val selectedBank = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("SELECTED_BANK_EXTRA", BankInfo::class.java)
        } else {
            intent.getSerializableExtra("SELECTED_BANK_EXTRA")
        } as? BankInfo
        viewModel.initSelectedBank(selectedBank)
    }

    companion object {
        fun start(
            context: Context,
            selectedBank: BankInfo?,
            resultLauncher: ActivityResultLauncher<Intent>,
        ) {
            // A null selectedBank is still put as the extra. The result arrives in
            // resultLauncher's callback.
            Intent(context, SelectBanksActivity::class.java)
                .putExtra("SELECTED_BANK_EXTRA", selectedBank)
                .run { resultLauncher.launch(this) }
        }
    }
}
