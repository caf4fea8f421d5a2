/*
 * Shows five vehicle document images (registration front and reverse, insurance, taxi license
 * front and back) in cards, loading each from a URL that the presenter passes in through the
 * VehicleDocumentsView callbacks. Each load's listener stores the resulting bitmap in a matching
 * field. Tapping a card compresses that bitmap, hands it to the presenter under the card's
 * transition name, and opens the image with a shared-element transition under the same name. The
 * presenter is attached at the end of onViewCreated and detached in onDestroyView, where the
 * stored bitmaps are dropped. A bottom-sheet list of phone numbers, kept in phonesDialog, offers a
 * call to support and is dismissed when the fragment pauses or stops.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.documents

import app.dialog.ColoredDialogFragment
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.common.TextSpanFormatter
import app.binding.ImageCardsBinding
import app.notification2.PresenterDelegates
import dialog.BaseMessageDialogFragment
import imageloader.CacheMode
import imageloader.ImageSource
import imageloader.RequestListener
import imageloader.clearImageView
import imageloader.loadImageUrl
import locale.getStringSafe
import app.ui3.Launcher
import app.sheet.BottomSheetList
import graphics.compressBitmap
import types.TypeKey
import types.TypeReference
import types.TypeReferences
import ua.com.evrivel.uklondriver.R
import passkey.viewBinding
import app.features.vehicledocuments.VehicleDocumentsPresenter
import app.features.vehicledocuments.VehicleDocumentsView

class VehicleDocumentsFragment : BaseMessageDialogFragment(R.layout.fragment_image_cards),
    VehicleDocumentsView {

    /**
     * The key pairs the type token of VehicleDocumentsPresenterType, declared at the bottom of
     * this class, with the presenter class. The last argument is passed as null.
     */
    private val presenter by PresenterDelegates.instance(
        this,
        TypeKey(
            TypeReferences.tokenOf(VehicleDocumentsPresenterType().type),
            VehicleDocumentsPresenter::class.java
        ),
        null
    )

    // Loaded images are released when the binding is cleared
    private val binding by viewBinding(ImageCardsBinding::bind) {
        it.cardThird.imageView.clearImageView(requireActivity().applicationContext)
        it.cardFirst.imageView.clearImageView(requireActivity().applicationContext)
        it.cardSecond.imageView.clearImageView(requireActivity().applicationContext)
        it.cardFourth.imageView.clearImageView(requireActivity().applicationContext)
        it.cardFifth.imageView.clearImageView(requireActivity().applicationContext)
    }

    /**
     * Each bitmap stays null until its image load reports ready. While it is null,
     * startImageTransition does nothing, so tapping that card has no effect.
     */
    private var registrationFrontBitmap: Bitmap? = null
    private var registrationReverseBitmap: Bitmap? = null
    private var insuranceBitmap: Bitmap? = null
    private var licenseFrontBitmap: Bitmap? = null
    private var licenseBackBitmap: Bitmap? = null
    /**
     * Holds the sheet that is currently shown so that showVehicleImages can replace it and the
     * lifecycle callbacks can dismiss it.
     */
    private var phonesDialog: BottomSheetList? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTaxLicenseNote()
        bindInsuranceNote()
        with(binding) {
            // Each name serves both as the shared-element transition name and as the key under
            // which the tapped bitmap is uploaded. The five names must therefore differ from one
            // another.
            cardFirst.imageView.transitionName = "TRANSITION_REGISTRATION_CERTIFICATE_FRONT"
            cardSecond.imageView.transitionName = "TRANSITION_REGISTRATION_CERTIFICATE_REVERSE"
            cardThird.imageView.transitionName = "TRANSITION_MTPL_INSURANCE"
            cardFourth.imageView.transitionName = "TRANSITION_TAXI_LICENSE_FRONT"
            cardFifth.imageView.transitionName = "TRANSITION_TAXI_LICENSE_BACK"

            textView10.setOnClickListener { presenter.onCallToDriverCareClicked() }

            cardFirst.setOnClickListener {
                startImageTransition(registrationFrontBitmap, cardFirst.imageView)
            }
            cardSecond.setOnClickListener {
                startImageTransition(registrationReverseBitmap, cardSecond.imageView)
            }
            cardThird.setOnClickListener {
                startImageTransition(insuranceBitmap, binding.cardThird.imageView)
            }
            cardFourth.setOnClickListener {
                startImageTransition(licenseFrontBitmap, cardFourth.imageView)
            }
            cardFifth.setOnClickListener {
                startImageTransition(licenseBackBitmap, cardFifth.imageView)
            }
        }
        // Attaching comes last, so any view callback the presenter makes already finds the note
        // texts and click listeners in place.
        presenter.attachView(this)
    }

    override fun onPause() {
        phonesDialog?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        // After the state is saved, a plain dismiss would commit a fragment transaction that the
        // FragmentManager rejects. This call allows the state loss, and the reference is then
        // cleared so that no stale sheet is reused.
        phonesDialog?.dismissAllowingStateLoss()
        phonesDialog = null
        super.onStop()
    }

    override fun onDestroyView() {
        // Clearing these makes a recreated view start with every card inert until new loads
        // finish.
        registrationFrontBitmap = null
        registrationReverseBitmap = null
        insuranceBitmap = null
        licenseFrontBitmap = null
        licenseBackBitmap = null
        presenter.detachView(this)
        super.onDestroyView()
    }

    override fun showRegistrationCertificateFront(url: String) {
        // Both the disk cache and the memory cache are skipped, so every call fetches the image
        // again. onLoadFailed is empty, so after a failure the field keeps whatever bitmap an
        // earlier load stored, and the card shows the error drawable.
        binding.cardFirst.imageView.loadImageUrl(
            source = ImageSource.ContextSource(requireContext()),
            url = url,
            errorDrawableRes = R.drawable.ic_placeholder_crop,
            placeholderDrawableRes = R.drawable.ic_placeholder_crop,
            diskCacheStrategy = CacheMode.NONE,
            requestListener = RequestListener(onResourceReady = { registrationFrontBitmap = it }, onLoadFailed = {}),
            skipMemoryCache = true
        )
    }

    override fun showRegistrationCertificateReverse(url: String) {
        binding.cardSecond.imageView.loadImageUrl(
            source = ImageSource.ContextSource(requireContext()),
            url = url,
            errorDrawableRes = R.drawable.ic_placeholder_crop_rotate,
            placeholderDrawableRes = R.drawable.ic_placeholder_crop_rotate,
            diskCacheStrategy = CacheMode.NONE,
            requestListener = RequestListener(onResourceReady = { registrationReverseBitmap = it }, onLoadFailed = {}),
            skipMemoryCache = true
        )
    }

    override fun showInsuranceFront(url: String) {
        binding.cardThird.imageView.loadImageUrl(
            source = ImageSource.ContextSource(requireContext()),
            url = url,
            errorDrawableRes = R.drawable.ic_placeholder_image,
            placeholderDrawableRes = R.drawable.ic_placeholder_image,
            diskCacheStrategy = CacheMode.NONE,
            requestListener = RequestListener(onResourceReady = { insuranceBitmap = it }, onLoadFailed = {}),
            skipMemoryCache = true
        )
    }

    /**
     * The two sides load independently and may finish in either order. Each one fills only its own
     * bitmap field.
     */
    override fun showTaxiLicense(frontSideUrl: String, backSideUrl: String) {
        binding.cardFourth.imageView.loadImageUrl(
            source = ImageSource.ContextSource(requireContext()),
            url = frontSideUrl,
            errorDrawableRes = R.drawable.ic_placeholder_image,
            placeholderDrawableRes = R.drawable.ic_placeholder_image,
            diskCacheStrategy = CacheMode.NONE,
            requestListener = RequestListener(onResourceReady = { licenseFrontBitmap = it }, onLoadFailed = {}),
            skipMemoryCache = true
        )
        binding.cardFifth.imageView.loadImageUrl(
            source = ImageSource.ContextSource(requireContext()),
            url = backSideUrl,
            errorDrawableRes = R.drawable.ic_placeholder_image,
            placeholderDrawableRes = R.drawable.ic_placeholder_image,
            diskCacheStrategy = CacheMode.NONE,
            requestListener = RequestListener(onResourceReady = { licenseBackBitmap = it }, onLoadFailed = {}),
            skipMemoryCache = true
        )
    }

    override fun showVehicleImages(phones: List<String>) {
        // Any earlier sheet is dismissed first, so repeated calls leave only one sheet on screen.
        // Picking a number dismisses the sheet and starts a phone call to the chosen number
        // through Launcher.callPhone.
        phonesDialog?.dismiss()
        phonesDialog = BottomSheetList(
            requireContext().getStringSafe(R.string.action_call_to_care_service),
            phones
        ) {
            phonesDialog?.dismiss()
            Launcher.callPhone(requireActivity(), it)
        }.apply { show(this@VehicleDocumentsFragment.childFragmentManager, null) }
    }

    override fun showLoadError() {
        // Uses the red color schema with the network-issue title and the failed-load text.
        showMessage(
            title = requireContext().getStringSafe(R.string.common_title_network_issue),
            message = requireContext().getStringSafe(R.string.common_text_failed_load_error),
            colorSchema = ColoredDialogFragment.ColorSchema.RED
        )
    }

    /**
     * A null bitmap, meaning that card's image has not loaded yet, turns the tap into a no-op.
     * Otherwise a compressed copy is uploaded under the view's transition name before the image
     * screen is launched with that same name.
     */
    private fun startImageTransition(bitmap: Bitmap?, view: ImageView) {
        bitmap?.let {
            val transitionName = view.transitionName
            presenter.uploadTempImage(
                key = transitionName,
                bitmap = it.compressBitmap()
            )
            Launcher.openImageWithTransition(requireActivity(), view, transitionName)
        }
    }

    /**
     * The plain instruction text is drawn in grayscale_500, and the highlighted part in the darker
     * grayscale_900.
     */
    private fun bindTaxLicenseNote() = binding.textFourth.setText(
        TextSpanFormatter.buildTwoColorText(
            context = requireContext(),
            color1 = R.color.grayscale_500,
            color2 = R.color.grayscale_900,
            text1 = requireContext().getStringSafe(R.string.licence_cards_instructions),
            text2 = requireContext().getStringSafe(R.string.licence_cards_instructions_highlighted)
        )
    )

    private fun bindInsuranceNote() = binding.textSecond.setText(
        TextSpanFormatter.buildTwoColorText(
            context = requireContext(),
            color1 = R.color.grayscale_500,
            color2 = R.color.grayscale_900,
            text1 = requireContext().getStringSafe(R.string.insurance_card_instructions),
            text2 = requireContext().getStringSafe(R.string.insurance_card_instructions_highlighted)
        )
    )

    /**
     * This subclass exists so that TypeReferences.tokenOf can read the generic presenter type for
     * the TypeKey used by the presenter delegate.
     */
    class VehicleDocumentsPresenterType :
        TypeReference<VehicleDocumentsPresenter>()

    private companion object
}
