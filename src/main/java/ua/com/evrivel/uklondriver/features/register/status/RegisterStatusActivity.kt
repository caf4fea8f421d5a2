/*
 * Shows the driver's registration status and lets the presenter drive the screen. The status type
 * is read from the intent and passed to the presenter. After that the activity attaches itself as
 * both view and router. Button taps and the back press only forward to the presenter. The
 * presenter calls back to open a call-center phone sheet or a social network sheet, fill the info
 * block, show an error dialog, toggle two images or close the screen. Each sheet field holds at
 * most one open sheet: it is dismissed on pause and dropped on stop.
 */
package ua.com.evrivel.uklondriver.features.register.status

import android.os.Build
import android.os.Bundle
import app.binding.OrderDetailsBinding4
import app.dialog.BaseActivity
import app.dialog.ColoredDialogFragment
import app.locale.getStringSafe
import app.sheet.BottomSheetList
import app.ui2.setVisible
import app.ui2.setVisibleOrGone
import app.ui3.Launcher
import bottomsheet.drivermedia.DriverSocialNetworkPresenter
import bottomsheet.drivermedia.DriverSocialNetworkSheet
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ui.navigation.RegisterStatusNavigator
import ui.navigation.ScreenView

class RegisterStatusActivity :
    BaseActivity(),
    ScreenView,
    RegisterStatusNavigator {

    /**
     * Keeps the open sheet so a new one can replace it and lifecycle callbacks can dismiss it.
     */
    private var statusSheet: DriverSocialNetworkSheet? = null
    private var phoneSheet: BottomSheetList? = null

    private val presenter: RegisterStatusPresenter by instance()
    private val binding by lazy { OrderDetailsBinding4.inflate(layoutInflater) }

    override var isLogoutSkipped: Boolean = true
    override var isConnectionMonitorEnabled: Boolean = false
    override val isConnectionSubscriptionEnabled: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding) {
            closeButton.setOnClickListener { presenter.onVehicleExitConfirmed() }
            actionButton.setOnClickListener { presenter.loadContactsIfWithoutFleet() }
            primaryImage.setOnClickListener { presenter.onDriverHelperClicked() }
            secondaryImage.setOnClickListener { presenter.onDriverClubClicked() }
            tertiaryImage.setOnClickListener { presenter.onDriverMediaClicked() }
        }
        // From API 33 the typed overload is used, and older versions use a safe cast. A missing or
        // mismatched extra gives null, which is passed to the presenter unchanged.
        val status =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_STATUS_TYPE, StatusType::class.java)
            } else {
                intent.getSerializableExtra(EXTRA_STATUS_TYPE) as? StatusType
            }
        // The status is set before `attachView`, so it is already known when the view is attached.
        presenter.setRegisterStatus(status)
        presenter.attachView(this)
        presenter.attachRouter(this)
        // The back press takes the same path as the close button.
        setBackHandler { presenter.onVehicleExitConfirmed() }
    }

    override fun onDestroy() {
        // Detaches in the reverse order of attaching.
        presenter.detachRouter(this)
        presenter.detachView(this)
        super.onDestroy()
    }

    override fun onPause() {
        statusSheet?.dismiss()
        phoneSheet?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        // `dismissAllowingStateLoss` avoids the exception that `dismiss()` throws once the
        // instance state has been saved. Nulling the fields releases the sheets.
        statusSheet?.dismissAllowingStateLoss()
        statusSheet = null
        phoneSheet?.dismissAllowingStateLoss()
        phoneSheet = null
        super.onStop()
    }

    override fun showItems(phones: List<String>) {
        // Any open list is dismissed first, so only one phone sheet is shown at a time.
        phoneSheet?.dismiss()

        phoneSheet =
            BottomSheetList(
                getStringSafe(R.string.title_call_center),
                phones,
            ) {
                // The chosen phone string closes the sheet and starts a call to that number.
                phoneSheet?.dismiss()
                Launcher.callPhone(this, it)
            }

        phoneSheet?.show(supportFragmentManager, null)
    }

    override fun refresh() {
        statusSheet?.dismiss()

        statusSheet =
            DriverSocialNetworkSheet(
                DriverSocialNetworkPresenter.Screen.REGISTRATION_STATUS,
            )

        statusSheet?.show(supportFragmentManager, null)
    }

    override fun showMessage(driverHelperUrl: String) = Launcher.openUrl(this, driverHelperUrl)

    /**
     * Fills the info block with a camera icon, a title and a description, then shows the action
     * button with its label.
     */
    override fun clearSelection() {
        binding.secondaryInfo.apply {
            setIconImage(R.drawable.ic_camera)
            setTitle(getStringSafe(R.string.register_status_info_title))
            setDescription(getStringSafe(R.string.register_status_info_description))
            setVisible()
        }
        binding.actionButton.apply {
            text = getStringSafe(R.string.register_status_action)
            setVisible()
        }
    }

    /**
     * Takes no arguments and always shows the same red error dialog.
     */
    override fun dismiss() =
        showMessageDialog(
            title = getStringSafe(R.string.error_title),
            message = getStringSafe(R.string.error_message),
            colorSchema = ColoredDialogFragment.ColorSchema.RED,
        )

    /**
     * Only toggles whether `primaryImage` is visible or gone.
     */
    override fun setVisible(isVisible: Boolean) {
        binding.primaryImage.setVisibleOrGone(isVisible)
    }

    /**
     * Changes the visibility of `secondaryImage`, not its enabled state.
     */
    override fun setEnabled(isEnabled: Boolean) {
        binding.secondaryImage.setVisibleOrGone(isEnabled)
    }

    override fun close() = finish()

    /**
     * Has one value; without the extra, the presenter receives null instead.
     */
    enum class StatusType {
        DRIVER_WITHOUT_FLEET
    }

    companion object {
        const val EXTRA_STATUS_TYPE = "EXTRA_STATUS_TYPE"
    }
}
