/*
 * Shows the account deletion request screen and sends every user action to a view model. Toolbar
 * navigation, the action button and the system back press each call a view model method. The view
 * model answers with effects, which are collected in the activity's scope and either close the
 * screen or show a message dialog.
 */
package ua.com.evrivel.uklondriver.features.profile.account.deleteaccount

import android.os.Bundle
import backpress.handleBackPress
import app.dialog.BaseActivity
import bh.e_2
import databinding.ActivityDeleteAccountInfoBinding
import dialogs.DialogManager
import gh.d_2
import gh.o_2
import gh.r_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import strings.getLocalizedString
import ua.com.evrivel.uklondriver.R

class DeleteAccountInfoActivity : BaseActivity() {

    // Resolved from the DI container through a generic type token
    private val viewModel: DeleteAccountInfoViewModel by e_2.a(
        this,
        d_2(r_2.d(ViewModelTypeToken().a()), DeleteAccountInfoViewModel::class.java),
        null
    ).a(this, DeleteAccountInfoActivity::viewModel)

    /**
     * The layout is inflated on first access, which happens in setContentView below.
     */
    private val binding: ActivityDeleteAccountInfoBinding by lazy { ActivityDeleteAccountInfoBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.run {
            setupToolbar(
                toolbar,
                getLocalizedString(this@DeleteAccountInfoActivity, R.string.delete_account_request),
                R.color.coral
            )

            toolbar.setNavigationOnClickListener {
                viewModel.onBackClicked()
            }

            actionButton.setOnClickListener {
                viewModel.onActionClicked()
            }
        }

        // The system back press goes to the view model like toolbar navigation, so the screen
        // closes only when a Close effect arrives.
        handleBackPress(this, this) {
            viewModel.onBackClicked()
        }

        // If activityScope() returns null, nothing is launched and no effects are ever handled.
        activityScope()?.launch {
            viewModel.effects.collect(EffectCollector(this@DeleteAccountInfoActivity))
        }
    }

    /**
     * Internal so that EffectCollector can call it. ShowMessage keeps the screen open.
     */
    internal fun handleEffect(effect: DeleteAccountInfoViewModel.Effect) {
        when (effect) {
            DeleteAccountInfoViewModel.Effect.Close -> {
                finish()
            }

            is DeleteAccountInfoViewModel.Effect.ShowMessage -> {
                DialogManager.showMessage(this, effect.message)
            }
        }
    }
}

// Forwards view model effects to the activity
internal class EffectCollector(
    private val activity: DeleteAccountInfoActivity
) : FlowCollector<DeleteAccountInfoViewModel.Effect> {

    /**
     * Runs once for each effect the flow emits, on the collecting coroutine.
     */
    override suspend fun emit(value: DeleteAccountInfoViewModel.Effect) {
        activity.handleEffect(value)
    }
}

/**
 * An instance supplies a() when viewModel is resolved.
 */
class ViewModelTypeToken : o_2<DeleteAccountInfoViewModel>()
