/*
 * An Android screen that serves as both view and router for an injected presenter. The presenter
 * drives it by calling the override methods, which show or hide views in one inflated binding, set
 * their text, or open other screens through Launcher. Taps are sent back to the presenter from the
 * listeners set up in bindListeners. Two card images are loaded from URLs, and their bitmaps are
 * kept so a tap can pass the bytes to the presenter before opening a shared-element preview. One
 * phone chooser sheet is held in a field and closed on pause and stop.
 */
package ua.com.evrivel.uklondriver.features.profile.account

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import androidx.annotation.StringRes
import app.animation.ViewUtils as AnimationViewUtils
import app.binding.PanelDetailsBinding
import app.dialog.BaseActivity
import app.dialog.ColoredDialogFragment
import app.locale.getStringSafe
import app.profile.account.AccountPresenter
import app.profile.account.AccountView
import app.profile.account.TaxIdentificationView
import app.sheet.BottomSheetList
import app.theme2.ActivityTransitions
import app.ui2.enableView
import app.ui2.setDisabled
import app.ui2.setGone
import app.ui2.setVisible
import app.ui3.Launcher
import graphics.toByteArray
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import imageloader.CacheMode
import imageloader.RequestListener
import imageloader.clearImageView
import imageloader.loadImageUrl
import info.compose.InfoType
import java.util.Locale
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.info.InfoPresenter
import ua.com.evrivel.uklondriver.features.profile.account.taxidentification.ChangeTaxIdentificationNumberActivity

class AccountActivity : BaseActivity(), AccountView, TaxIdentificationView {

    override val screenName: String = "account"
    private val presenter: AccountPresenter by instance()
    /**
     * Inflated on first access, which is setContentView in onCreate; every later use of binding
     * reads this same instance.
     */
    private val binding by lazy { PanelDetailsBinding.inflate(layoutInflater) }

    /**
     * Set by the first callback of the image request listeners in showAvatar and showName. It
     * stays null until then, and transitionToImage ignores taps while it is null.
     */
    private var frontLicenseBitmap: Bitmap? = null
    private var backLicenseBitmap: Bitmap? = null
    /**
     * Holds the sheet currently shown so that showDocuments, onPause and onStop can dismiss it.
     */
    private var phoneChooserSheet: BottomSheetList? = null

    /**
     * This is one of several states of the bottom container row. Here the container is visible but
     * disabled, and tvPriceDepartureBaseFare is the only one of the three status texts shown.
     */
    override fun showDocumentsList() = with(binding) {
        tvPriceDepartureBaseFare.setVisible()
        bottomContainer.setDisabled()
        bottomContainer.setVisible()
        leftCardVuTitle.text = getStringSafe(R.string.other_driver_documents)
        progressBar.setGone()
        tvAdditionalCost.setGone()
        tvPriceDepartureAdditionalCost.setGone()
    }

    override fun showSuccessToast() {
        with(binding) {
            tvAdditionalCost.setVisible()
            bottomContainer.enableView()
            // Clickable here, so a tap reaches the bottomContainer listener, which calls
            // onVerifyTaxIdentificationClicked.
            bottomContainer.isClickable = true
            bottomContainer.setVisible()
            leftCardVuTitle.text = getStringSafe(R.string.other_driver_documents)
            progressBar.setGone()
            tvPriceDepartureBaseFare.setGone()
            tvPriceDepartureAdditionalCost.setGone()
        }
    }

    override fun showCardsLoading() {
        with(binding) {
            tvAdditionalCost.setVisible()
            bottomContainer.enableView()
            // With isClickable false, touches on the container do not trigger its click listener
            // while progressBar and the progress title are shown.
            bottomContainer.isClickable = false
            bottomContainer.setVisible()
            leftCardVuTitle.text = getStringSafe(R.string.other_driver_documents_progress)
            progressBar.setVisible()
            tvPriceDepartureBaseFare.setGone()
            tvPriceDepartureAdditionalCost.setGone()
        }
    }

    /**
     * Hides the same pair of views that showRefreshing shows. tvPriceDepartureChosenTariff is the
     * one wired to onTaxIdentificationTutorialClicked.
     */
    override fun showRetryButton() {
        binding.tvPriceDepartureFreeWaiting.setGone()
        binding.tvPriceDepartureChosenTariff.setGone()
    }

    override fun showEmptyState() {
        // While disabled, the contact phone row ignores taps that would reach
        // onContactPhoneNumberClicked.
        // hideCardsLoading re-enables it.
        binding.rightCardVuDriverCommission.isEnabled = false
    }

    override fun hideSaveButton() {
        binding.tvPriceCoefficient.setGone()
        binding.tvFareExtra.setGone()
    }

    override fun hideCardsLoading() {
        binding.rightCardVuDriverCommission.isEnabled = true
    }

    override fun hideDocumentsList() {
        binding.tvDuration.setVisible()
    }

    /**
     * Opens the info screen for InfoType.Rating and changes no view in the binding.
     */
    override fun hideProgress13() {
        Launcher.startInfoActivity(activity = this, screenType = InfoType.Rating)
    }

    override fun hideRetryButton() {
        binding.tvAdditionalCost.setGone()
        binding.bottomContainer.setGone()
        binding.tvPriceDepartureBaseFare.setGone()
        binding.tvPriceDepartureAdditionalCost.setGone()
    }

    /**
     * Loads the URL into the second card's image, with the front license placeholder used both
     * while loading and on error. The listener keeps the bitmap for the preview transition.
     */
    override fun showAvatar(url: String) {
        binding.contentLayout.setVisible()

        binding.secondCardInfoView.imageView.loadImageUrl(
            url = url,
            placeholderDrawableRes = R.drawable.driver_license_front_placeholder,
            errorDrawableRes = R.drawable.driver_license_front_placeholder,
            centerCrop = false,
            animate = true,
            diskCacheStrategy = CacheMode.AUTOMATIC,
            requestListener = RequestListener({ frontLicenseBitmap = it }, {})
        )
    }

    /**
     * Loads the URL into the first card's image, with the back license placeholder used both while
     * loading and on error.
     */
    override fun showName(url: String) {
        binding.contentLayout.setVisible()

        binding.firstCardInfoView.imageView.loadImageUrl(
            url = url,
            placeholderDrawableRes = R.drawable.driver_license_back_placeholder,
            errorDrawableRes = R.drawable.driver_license_back_placeholder,
            centerCrop = false,
            animate = true,
            diskCacheStrategy = CacheMode.AUTOMATIC,
            requestListener = RequestListener({ backLicenseBitmap = it }, {})
        )
    }

    /**
     * The message resource comes before the title resource. Both are resolved with getStringSafe
     * and shown in a red dialog.
     */
    override fun showTitleAndMessage(@StringRes messageRes: Int, @StringRes titleRes: Int) {
        showMessageDialog(
            title = getStringSafe(titleRes),
            message = getStringSafe(messageRes),
            colorSchema = ColoredDialogFragment.ColorSchema.RED
        )
    }

    override fun showTaxIdForm() {
        Launcher.startChangeTaxIdentificationNumberActivity(
            activity = this,
            isEditing = true,
            openingSource = ChangeTaxIdentificationNumberActivity.Companion.OpeningSource.PROFILE
        )
    }

    override fun showMessage(url: String) {
        Launcher.openUrl(activity = this, url = url)
    }

    /**
     * showSupportScreen runs first and hides tvPriceTotal and tvPriceDepartureRideRate, so the
     * passport rows take the place of the tax number rows. showPhone does the reverse through
     * hideSaveButton.
     */
    override fun showSurname(passportNumber: String) {
        showSupportScreen()

        with(binding) {
            tvPriceCoefficient.setVisible()
            tvFareExtra.text = passportNumber
            tvFareExtra.setVisible()
        }
    }

    override fun hideLogoutProgress() {
        binding.rightCardImage.setVisible()
    }

    override fun showSupportScreen() {
        binding.tvPriceTotal.setGone()
        binding.tvPriceDepartureRideRate.setGone()
    }

    override fun showRefreshing() {
        binding.tvPriceDepartureFreeWaiting.setVisible()
        binding.tvPriceDepartureChosenTariff.setVisible()
    }

    override fun navigateBack() {
        Launcher.startDeleteAccountInfoActivity(activity = this)
    }

    /**
     * Any earlier sheet is dismissed first, so only one chooser is held. Tapping a number
     * dismisses the sheet and starts a call to that number.
     */
    override fun showDocuments(phoneNumbers: List<String>) {
        phoneChooserSheet?.dismiss()

        phoneChooserSheet = BottomSheetList(
            headerTitle = getStringSafe(R.string.support),
            items = phoneNumbers,
            clickListener = {
                phoneChooserSheet?.dismiss()

                Launcher.callPhone(this, it)
            }
        ).apply { show(supportFragmentManager, null) }
    }

    override fun showTaxIdError(phone: String) {
        Launcher.startConfirmCurrentPhoneActivity(activity = this, phone = phone)
    }

    override fun showAccountSummary(
        driverFullName: String,
        email: String,
        contactPhone: String,
        extraText: String,
        ratingScore: Float
    ) {
        with(binding) {
            scrollView.setVisible()
            infoView.setGone()
            rightCardVuTitle.text = driverFullName
            // Locale.US keeps a dot as the decimal separator for the rating score whatever the
            // device locale is.
            leftCardVuDriverCommission.text = String.format(Locale.US, getStringSafe(R.string.account_your_grade), ratingScore)
            rightCardVuDriverCommission.text = contactPhone
            // An empty email hides both the label and the value. Otherwise both are shown and the
            // value holds the address.
            if (email.isNullOrEmpty()) {
                tvDriverCoefficient.setGone()
                tvDistance.setGone()
            } else {
                tvDriverCoefficient.setVisible()
                tvDistance.setVisible()
                tvDistance.text = email
            }
            leftCardVuTotal.text = extraText
        }
    }

    override fun showInfoDialog(infoType: InfoPresenter.InfoType) =
        Launcher.startInfoActivity(activity = this, screenType = infoType)

    override fun showTutorialClosed() {
        Launcher.startOtherDocumentsActivity(activity = this)
    }

    /**
     * Hides topContainer, the plate whose on-screen check and click listener are set in
     * bindListeners. showErrorToast shows it again.
     */
    override fun showLogoutProgress() {
        binding.topContainer.setGone()
    }

    override fun showProfileLoaded() {
        binding.rightCardImage.setGone()
    }

    /**
     * Hides the passport rows, then shows both tax number views without changing the number's
     * text. showPhone also sets that text.
     */
    override fun showSaveButton() {
        hideSaveButton()
        binding.tvPriceTotal.setVisible()
        binding.tvPriceDepartureRideRate.setVisible()
    }

    /**
     * Reverses closeScreen by bringing the scroll content back and hiding the info view.
     */
    override fun showInitialState() {
        binding.scrollView.setVisible()
        binding.infoView.setGone()
    }

    override fun showBlacklistWarning() {
        binding.rightCardVuTotal.setVisible()
    }

    override fun hideBlacklistWarning() {
        binding.rightCardVuTotal.setGone()
    }

    override fun closeScreen() {
        // Replaces the content with the info view, whose reload button calls reloadProfileInfo.
        binding.scrollView.setGone()
        binding.infoView.setVisible()
    }

    /**
     * Leaves tvPriceDepartureAdditionalCost as the only visible status text and hides the bottom
     * container, unlike showDocumentsList, which keeps the container visible.
     */
    override fun hideTinVerificationBadge() {
        with(binding) {
            tvPriceDepartureAdditionalCost.setVisible()
            tvAdditionalCost.setGone()
            bottomContainer.setGone()
            tvPriceDepartureBaseFare.setGone()
        }
    }

    override fun showErrorToast() {
        binding.topContainer.setVisible()
    }

    override fun restrictScreenCapture() = ActivityTransitions.restrictScreenCapture(this)

    /**
     * Loads the avatar into imageRefresh cropped to a circle, with panel_ava used as placeholder
     * and on error. Unlike the license loads, it keeps no bitmap.
     */
    override fun showEmail(avatarUrl: String) {
        binding.imageRefresh.loadImageUrl(
            url = avatarUrl,
            placeholderDrawableRes = R.drawable.panel_ava,
            errorDrawableRes = R.drawable.panel_ava,
            centerCrop = false,
            diskCacheStrategy = CacheMode.AUTOMATIC,
            transformations = *arrayOf(CircleCrop())
        )
    }

    override fun showPhone(taxIdentificationNumber: String) {
        hideSaveButton()
        binding.tvPriceTotal.setVisible()
        binding.tvPriceDepartureRideRate.text = taxIdentificationNumber
        binding.tvPriceDepartureRideRate.setVisible()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar(binding.toolbarView, getStringSafe(R.string.page_profile))

        // The activity is attached both as view and as router, and onDestroy detaches both in the
        // same order.
        presenter.attachView(this)
        presenter.attachRouter(this)
        // Back press only finishes the activity.
        setOnBackPressedAction {
            finish()
        }
        bindListeners()
    }

    override fun onDestroy() {
        // Images are cleared before the presenter is detached and before super.onDestroy tears the
        // activity down.
        clearImages()
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onDestroy()
    }

    override fun onPause() {
        phoneChooserSheet?.dismiss()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, for example after coming back from the tax
        // number screen opened by showTaxIdForm.
        presenter.refreshTaxIdentification()
    }

    override fun onStop() {
        // By onStop the instance state may already be saved, so the state-loss variant is used.
        // The field is then cleared so no stale sheet is kept.
        phoneChooserSheet?.dismissAllowingStateLoss()
        phoneChooserSheet = null
        super.onStop()
    }

    private fun bindListeners() = with(binding) {
        // secondCardInfoView shows the front image and firstCardInfoView the back image. These
        // names must stay distinct so each preview opens from the right card.
        secondCardInfoView.imageView.transitionName = TRANSITION_DRIVER_LICENSE_FRONT
        firstCardInfoView.imageView.transitionName = TRANSITION_DRIVER_LICENSE_BACK

        buttonBack.setOnClickListener { presenter.onCallToDriverCareClicked() }

        secondCardInfoView.setOnClickListener {
            transitionToImage(frontLicenseBitmap, secondCardInfoView.imageView)
        }

        firstCardInfoView.setOnClickListener {
            transitionToImage(backLicenseBitmap, firstCardInfoView.imageView)
        }

        tvDuration.setOnClickListener { presenter.onSupportClicked() }
        leftCardVuContent.setOnClickListener { presenter.onDeleteAccountClicked() }
        rightCardVuContent.setOnClickListener { presenter.onRatingClicked() }
        infoView.reloadButton.setOnClickListener { presenter.reloadProfileInfo() }
        rightCardVuDriverCommission.setOnClickListener { presenter.onContactPhoneNumberClicked() }
        tvPriceTotal.setOnClickListener { presenter.onTaxIdentificationNumberInfoClicked() }
        tvPriceDepartureRideRate.setOnClickListener { presenter.onHelpClicked() }

        // Layout passes and scroll changes both re-run the visibility check, so it can run many
        // times and report the plate more than once.
        topContainer.viewTreeObserver.addOnGlobalLayoutListener {
            checkTinPlateVisibility()
        }
        topContainer.viewTreeObserver.addOnScrollChangedListener {
            checkTinPlateVisibility()
        }
        topContainer.setOnClickListener { presenter.onTinVerificationPlateClicked() }

        bottomContainer.setOnClickListener { presenter.onVerifyTaxIdentificationClicked() }
        tvPriceDepartureChosenTariff.setOnClickListener { presenter.onTaxIdentificationTutorialClicked() }
    }

    /**
     * Does nothing until the bitmap has loaded. Otherwise it stores the bitmap bytes under the
     * view's transition name through the presenter, then opens the preview with that same name so
     * the shared element matches.
     */
    private fun transitionToImage(bitmap: Bitmap?, view: ImageView) {
        bitmap?.let {
            val transitionName = view.transitionName
            presenter.saveTempImage(transitionName, it.toByteArray())
            Launcher.openImageWithTransition(activity = this, view = view, transitionName = transitionName)
        }
    }

    // Tells the presenter once the TIN verification plate is actually visible on screen.
    private fun checkTinPlateVisibility() = with(binding) {
        // isVisibleOnScreen comes from AnimationViewUtils, brought into scope by with. The
        // presenter gets no call while the plate is off screen.
        if (with(AnimationViewUtils) { topContainer.isVisibleOnScreen() }) {
            presenter.onTinVerificationPlateShown()
        }
    }

    /**
     * Clears both license images through the application context. The avatar in imageRefresh is
     * not cleared here.
     */
    private fun clearImages() = with(binding) {
        secondCardInfoView.imageView.clearImageView(applicationContext)
        firstCardInfoView.imageView.clearImageView(applicationContext)
    }

    private companion object {
        /**
         * These values act as view transition names and as the keys under which saveTempImage
         * stores the preview bytes.
         */
        private const val TRANSITION_DRIVER_LICENSE_FRONT = "TRANSITION_DRIVER_LICENSE_FRONT"
        private const val TRANSITION_DRIVER_LICENSE_BACK = "TRANSITION_DRIVER_LICENSE_BACK"
    }
}
