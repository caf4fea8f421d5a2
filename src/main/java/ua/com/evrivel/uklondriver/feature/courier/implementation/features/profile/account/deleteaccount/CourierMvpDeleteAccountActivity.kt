/*
 * Shows an account-deletion screen whose bottom button asks the view model for care contacts.
 * While the activity is at least STARTED, it collects the view model's state. Loading shows
 * progress, Failure only hides it, and Success hides it and opens a bottom sheet of phone numbers
 * in which tapping a number opens the dialer. The current sheet is kept in a field so it can be
 * replaced by a new result and dismissed on pause and stop.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.account.deleteaccount

import android.os.Bundle
import app.analytics.impl.ColorRes2
import app.analytics.impl.StringResources
import app.dialog.BaseActivity
import app.locale.getStringSafe
import app.sheet.BottomSheetList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import navigation.Router
import org.kodein.di.instance
import ui.binding.ImageListBinding

class CourierMvpDeleteAccountActivity : BaseActivity() {

    private val viewModel: CourierMvpDeleteAccountViewModel by instance()

    /**
     * Lazy, so inflation waits until first use in onCreate, when layoutInflater is available.
     */
    private val binding: ImageListBinding by lazy { ImageListBinding.inflate(layoutInflater) }

    /**
     * Null whenever no sheet is showing; onStop clears it.
     */
    private var bottomSheet: BottomSheetList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initToolbar(binding.widgetToolbar, getStringSafe(StringResources.deleteAccountToolbarTitle), ColorRes2.toolbarColor)
        binding.run {
            bottomButton.setOnClickListener { viewModel.onDeleteAccountClicked() }
        }
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so states emitted while
            // stopped are not received.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { handleState(it) }
            }
        }
    }

    override fun onPause() {
        bottomSheet?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        // After onStop the state may already be saved, so this dismissal tolerates state loss.
        bottomSheet?.dismissAllowingStateLoss()
        bottomSheet = null
        super.onStop()
    }

    private fun handleState(state: CourierMvpDeleteAccountViewModel.CodeMode) {
        when (state) {
            // Failure carries the throwable, but this screen shows no message for it.
            CourierMvpDeleteAccountViewModel.CodeMode.Loading -> showProgress()
            is CourierMvpDeleteAccountViewModel.CodeMode.Success -> showPhoneList(state.phones)
            is CourierMvpDeleteAccountViewModel.CodeMode.Failure -> hideProgress()
        }
    }

    private fun showPhoneList(phones: List<String>) {
        hideProgress()
        showPhoneSheet(phones)
    }

    private fun showPhoneSheet(phones: List<String>) {
        // Dismisses any earlier sheet, so repeated results do not stack sheets.
        bottomSheet?.dismiss()
        bottomSheet = BottomSheetList(
            headerTitle = getStringSafe(StringResources.phoneSheetTitle),
            items = phones,
            clickListener = { phoneNumber -> Router.openDialer(this, phoneNumber) },
        ).also { it.show(supportFragmentManager, null) }
    }
}
