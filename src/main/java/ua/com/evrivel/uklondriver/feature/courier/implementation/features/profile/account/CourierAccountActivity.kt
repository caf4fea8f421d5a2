/*
 * Runs the courier account screen, which shows the profile summary, avatar, driver license images
 * and phone picker. Its views are bound in onCreate, and the presenter is attached only after
 * that, so the presenter can call back into the view and router methods. Those callbacks switch
 * which parts of the layout are visible and start image loads. When a license image finishes
 * loading, its bitmap is kept in a field, and a tap on that side later hands the bitmap to the
 * presenter and opens the image viewer. The presenter is detached in onDestroy, and any open phone
 * sheet is closed in onPause and onStop.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.account

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import app.dialog.BaseActivity
import app.dialog.ColoredDialogFragment
import ui.binding.CourierAccountBinding
import graphics.compressBitmap
import imageloader.CacheMode
import imageloader.ImageSource
import imageloader.RequestListener
import imageloader.clearImageView
import imageloader.loadImageUrl
import imageloader.loadTransformedImage
import java.util.Locale
import locale.getStringSafe
import app.courier.navigation.ActivityPointType
import app.courier.navigation.CourierNavigator
import app.courier.contract.CourierAccountPresenter
import app.courier.contract.CourierAccountRouter
import app.courier.contract.CourierActions
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import org.kodein.di.instance
import resources.R
import app.sheet.BottomSheetList
import passkey.gone
import passkey.setVisibilityFlag
import passkey.visible

internal class CourierAccountActivity :
    BaseActivity(),
    CourierActions,
    CourierAccountRouter {

    /**
     * Inflated on first access, which is the setContentView call, so every later access returns
     * the same views.
     */
    private val binding: CourierAccountBinding by lazy { CourierAccountBinding.inflate(layoutInflater) }

    private val presenter: CourierAccountPresenter by instance()

    /**
     * Holds the sheet that is currently shown, if any. It is replaced on each showTrackingNumbers
     * call and set back to null in onStop.
     */
    private var phonePickerDialog: BottomSheetList? = null

    /**
     * Set only by a successful load callback, so it stays null until the first image for that side
     * arrives. A failed load leaves the previous bitmap in place.
     */
    private var frontBitmap: Bitmap? = null
    private var backBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar(binding.toolbar, getStringSafe(R.string.account_title))

        // Attached after setContentView, so presenter callbacks that arrive right away find the
        // views already set.
        presenter.attachView(this)
        presenter.attachRouter(this)

        setupBackNavigation { finish() }
        setupClickListeners()
    }

    override fun onDestroy() {
        // Image loads and bitmaps are released before the presenter is detached.
        clearImages()
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onDestroy()
    }

    override fun onPause() {
        phonePickerDialog?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        // dismissAllowingStateLoss is used because the instance state may already be saved by
        // onStop. Clearing the field lets the next showTrackingNumbers start fresh.
        phonePickerDialog?.dismissAllowingStateLoss()
        phonePickerDialog = null
        super.onStop()
    }

    /**
     * Shows a red dialog built from the error title and message strings.
     */
    override fun refresh() {
        showColoredDialog(
            getStringSafe(R.string.error_message),
            getStringSafe(R.string.error_title),
            colorSchema = ColoredDialogFragment.ColorSchema.RED,
        )
    }

    override fun showTripSummary(
        courierFullName: String,
        courierTripsNumber: String,
        contactPhone: String,
        courierRating: Float,
    ) {
        with(binding) {
            svContent.visible()
            infoView.gone()
            tvFullName.text = courierFullName
            // Locale.US keeps the decimal separator the same whatever the device locale is.
            tvTripSummary.text = String.format(
                Locale.US,
                getStringSafe(R.string.rating_format),
                courierRating,
            )
            phoneNumber.text = contactPhone
        }
    }

    override fun showTrackingNumbers(phones: List<String>) {
        // Any sheet that is already open is closed first, so only one picker shows at a time.
        phonePickerDialog?.dismiss()
        // Tapping an entry passes that entry's string to openBrowserUrl.
        phonePickerDialog = BottomSheetList(getStringSafe(R.string.phone_picker_title), phones) { phoneNumber ->
            launcherProvider.openBrowserUrl(this, phoneNumber)
        }.apply {
            show(supportFragmentManager, null)
        }
    }

    override fun showError(avatarUrl: String?) {
        // Without an avatar the view keeps what it shows.
        avatarUrl ?: return
        // The placeholder is also used on error, and CircleCrop makes the loaded avatar round.
        binding.avatarView.loadImageUrl(
            source = ImageSource.ContextSource(context = this),
            url = avatarUrl,
            placeholderDrawableRes = R.drawable.avatar_placeholder,
            errorDrawableRes = R.drawable.avatar_placeholder,
            diskCacheStrategy = CacheMode.AUTOMATIC,
            animate = false,
            transformations = *arrayOf(CircleCrop()),
        )
    }

    /**
     * Hides the content scroll and shows infoView, the reverse of what showTripSummary does.
     */
    override fun hideLoading() {
        with(binding) {
            svContent.gone()
            infoView.visible()
        }
    }

    override fun dismiss() {
        // Hides all four driver license views together.
        setDriverLicenseVisible(visible = false)
    }

    override fun showConfirmation(
        frontImageUrl: String,
        backImageUrl: String,
        courierDocuments: String,
    ) {
        // The section is made visible before the loads begin, so the placeholders show while the
        // images are fetched.
        setDriverLicenseVisible(visible = true)
        binding.tvCourierDocument.text = courierDocuments

        // An empty URL skips the load, so that side keeps its current image and stored bitmap.
        frontImageUrl.takeIf { it.isNotEmpty() }?.let {
            // skipMemoryCache makes each call fetch again instead of reusing an in-memory copy.
            // Only a successful load replaces frontBitmap.
            binding.imVDriverLicenseFront.imageView.loadTransformedImage(
                source = ImageSource.ContextSource(context = this),
                model = frontImageUrl,
                placeholderDrawableRes = R.drawable.driver_license_front_placeholder,
                errorDrawableRes = R.drawable.driver_license_front_placeholder,
                diskCacheStrategy = CacheMode.AUTOMATIC,
                requestListener = RequestListener(
                    onResourceReady = { bitmap ->
                        frontBitmap = bitmap
                    },
                    onLoadFailed = {},
                ),
                skipMemoryCache = true,
                animate = false,
            )
        }
        // Works the same way as the front side, using the back placeholder and backBitmap.
        backImageUrl.takeIf { it.isNotEmpty() }?.let {
            binding.imVDriverLicenseBack.imageView.loadTransformedImage(
                source = ImageSource.ContextSource(context = this),
                model = backImageUrl,
                placeholderDrawableRes = R.drawable.driver_license_back_placeholder,
                errorDrawableRes = R.drawable.driver_license_back_placeholder,
                diskCacheStrategy = CacheMode.AUTOMATIC,
                requestListener = RequestListener(
                    onResourceReady = { bitmap ->
                        backBitmap = bitmap
                    },
                    onLoadFailed = {},
                ),
                skipMemoryCache = true,
                animate = false,
            )
        }
    }

    override fun navigateToAccountRemoval() {
        CourierNavigator.openDeleteAccount(this)
    }

    /**
     * The header, container, code header and document text always change visibility as one group.
     */
    private fun setDriverLicenseVisible(visible: Boolean) {
        binding.tvDriverLicenseHeader.setVisibilityFlag(visible)
        binding.clDriverLicenseContainer.setVisibilityFlag(visible)
        binding.tvDriverLicenseCodeHeader.setVisibilityFlag(visible)
        binding.tvCourierDocument.setVisibilityFlag(visible)
    }

    private fun setupClickListeners() = with(binding) {
        butRemoveAccount.setOnClickListener {
            presenter.onRemoveAccountClicked()
        }

        clOpenDriverLicense.root.setOnClickListener {
            presenter.onChangeDocumentClicked()
        }

        // These names identify the shared element that openImage passes to the viewer and uses as
        // the presenter key.
        imVDriverLicenseFront.imageView.transitionName = "TRANSITION_NAME_COURIER_ACCOUNT_FRONT"
        imVDriverLicenseBack.imageView.transitionName = "TRANSITION_NAME_COURIER_ACCOUNT_BACK"

        imVDriverLicenseFront.setOnClickListener {
            openImage(image = frontBitmap, view = imVDriverLicenseFront.imageView)
        }
        imVDriverLicenseBack.setOnClickListener {
            openImage(image = backBitmap, view = imVDriverLicenseBack.imageView)
        }

        imBtnRating.setOnClickListener {
            CourierNavigator.openCourierInfo(this@CourierAccountActivity, ActivityPointType.RATING)
        }
    }

    // Hands the loaded bitmap to the presenter and opens the full-screen viewer with a shared element transition.
    fun openImage(image: Bitmap?, view: ImageView) {
        // A tap does nothing until that side's bitmap has loaded.
        if (image != null && view.transitionName != null) {
            // The presenter receives the compressed bitmap, keyed by transition name, before the
            // viewer is started.
            presenter.onPhotoTransitionReady(
                view.transitionName,
                image.compressBitmap(),
            )
            launcherProvider.startImageViewerActivity(this, view, view.transitionName, null)
        }
    }

    private fun clearImages() {
        with(binding) {
            // Clears the loads that were started for both license image views.
            imVDriverLicenseFront.imageView.clearImageView(applicationContext)
            imVDriverLicenseBack.imageView.clearImageView(applicationContext)
            // Nulling the bitmaps means openImage ignores taps that come after cleanup.
            frontBitmap = null
            backBitmap = null
        }
    }

    companion object
}
