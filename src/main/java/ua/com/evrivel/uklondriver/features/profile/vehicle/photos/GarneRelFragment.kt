/*
 * Displays six vehicle photos whose URLs come from a presenter and remembers each loaded bitmap so
 * that tapping its card opens a full-screen viewer with a shared-element transition. onViewCreated
 * gives each image a transition name, wires the click handlers and only then attaches to the
 * presenter. The presenter pushes URLs through the set*Photo methods, and each load reports
 * success or failure back, keyed by that transition name. The fragment also shows a bottom sheet
 * of support phone numbers that can place a call. Bitmaps and the presenter link are released in
 * onDestroyView.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.photos

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import app.binding.ImageCardsBinding2
import graphics.toByteArray
import org.kodein.di.instance
import dialog.BaseMessageDialogFragment
import imageloader.CacheMode
import imageloader.ImageSource
import imageloader.RequestListener
import imageloader.clearImageView
import imageloader.loadImageUrl
import locale.getStringSafe
import app.dialog.ColoredDialogFragment
import app.ui3.Launcher
import app.sheet.BottomSheetList
import ua.com.evrivel.uklondriver.R
import garnerel.GarneRelPresenter
import garnerel.GarneRelView
import viewbinding.viewBinding

/**
 * Shows six vehicle photos. The card number does not follow position: card2 is front, card1
 * back, card6 salon front, card5 salon back.
 */
class GarneRelFragment : BaseMessageDialogFragment(R.layout.image_cards), GarneRelView {

    // Releases the loaded images when the binding is cleared.
    private val binding by viewBinding(ImageCardsBinding2::bind) { binding ->
        binding.card2.imageView.clearImageView(requireActivity().applicationContext)
        binding.card1.imageView.clearImageView(requireActivity().applicationContext)
        binding.card3.imageView.clearImageView(requireActivity().applicationContext)
        binding.card4.imageView.clearImageView(requireActivity().applicationContext)
        binding.card6.imageView.clearImageView(requireActivity().applicationContext)
        binding.card5.imageView.clearImageView(requireActivity().applicationContext)
    }

    /**
     * Each bitmap stays null until its image loads successfully, and it stays null if loading
     * fails, so tapping that card does nothing.
     */
    private var frontBitmap: Bitmap? = null
    private var backBitmap: Bitmap? = null
    private var leftBitmap: Bitmap? = null
    private var rightBitmap: Bitmap? = null
    private var salonFrontBitmap: Bitmap? = null
    private var salonBackBitmap: Bitmap? = null
    /**
     * Holds the phone sheet currently shown, if any, so it can be closed before a new one opens
     * and when the fragment pauses or stops.
     */
    private var phoneSheet: BottomSheetList? = null

    /**
     * Resolved through Kodein dependency injection on first use.
     */
    private val presenter: GarneRelPresenter by instance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // These names also act as keys: the same string goes to presenter.onPhotoProcessed, to
            // presenter.savePhoto and to the image viewer. Renaming one changes what all three
            // receive.
            card2.imageView.transitionName = "TRANSITION_CAR_FRONT"
            card1.imageView.transitionName = "TRANSITION_CAR_BACK"
            card3.imageView.transitionName = "TRANSITION_CAR_LEFT"
            card4.imageView.transitionName = "TRANSITION_CAR_RIGHT"
            card6.imageView.transitionName = "TRANSITION_CAR_SALON_FRONT"
            card5.imageView.transitionName = "TRANSITION_CAR_SALON_BACK"
            // Tapping the title goes through onSaveClick to the presenter's driver-care call
            // action.
            titleText.setOnClickListener(::onSaveClick)
            card2.setOnClickListener(::onFrontPhotoClick)
            card1.setOnClickListener(::onBackPhotoClick)
            card3.setOnClickListener(::onLeftPhotoClick)
            card4.setOnClickListener(::onRightPhotoClick)
            card6.setOnClickListener(::onSalonFrontPhotoClick)
            card5.setOnClickListener(::onSalonBackPhotoClick)
        }
        // Attaching comes last so that photos pushed straight away find their views already keyed
        // and clickable.
        presenter.attachView(this)
    }

    /**
     * dismiss is enough here; onStop uses dismissAllowingStateLoss, which does not throw if state
     * has already been saved, and also drops the reference.
     */
    override fun onPause() {
        phoneSheet?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        phoneSheet?.dismissAllowingStateLoss()
        phoneSheet = null
        super.onStop()
    }

    /**
     * The bitmaps belong to views that are going away. Detaching here pairs with the attach in
     * onViewCreated.
     */
    override fun onDestroyView() {
        frontBitmap = null
        backBitmap = null
        leftBitmap = null
        rightBitmap = null
        salonFrontBitmap = null
        salonBackBitmap = null
        presenter.detachView(this)
        super.onDestroyView()
    }

    /**
     * Both resource ids are resolved with getStringSafe and shown in a red dialog. showMessage
     * takes the message first and the title second.
     */
    override fun showError(@StringRes titleResId: Int, @StringRes messageResId: Int) {
        showMessage(requireContext().getStringSafe(messageResId), requireContext().getStringSafe(titleResId),
            ColoredDialogFragment.ColorSchema.RED)
    }

    /**
     * Closes any open sheet and shows a new one titled with the support string and listing the
     * given numbers. Picking a number calls onPhoneClicked.
     */
    override fun showValidationErrors(phones: List<String>) {
        phoneSheet?.dismiss()
        BottomSheetList(requireContext().getStringSafe(R.string.all_support), phones, ::onPhoneClicked).also {
            it.show(childFragmentManager, null)
            phoneSheet = it
        }
    }

    private fun onSaveClick(view: View) {
        presenter.onCallToDriverCareClicked()
    }

    private fun onFrontPhotoClick(view: View) {
        startSharedTransition(frontBitmap, binding.card2.imageView)
    }

    private fun onBackPhotoClick(view: View) {
        startSharedTransition(backBitmap, binding.card1.imageView)
    }

    private fun onLeftPhotoClick(view: View) {
        startSharedTransition(leftBitmap, binding.card3.imageView)
    }

    private fun onRightPhotoClick(view: View) {
        startSharedTransition(rightBitmap, binding.card4.imageView)
    }

    private fun onSalonFrontPhotoClick(view: View) {
        startSharedTransition(salonFrontBitmap, binding.card6.imageView)
    }

    private fun onSalonBackPhotoClick(view: View) {
        startSharedTransition(salonBackBitmap, binding.card5.imageView)
    }

    /**
     * The sheet is closed before the dialer is launched.
     */
    private fun onPhoneClicked(phone: String) {
        phoneSheet?.dismiss()
        Launcher.callPhone(requireActivity(), phone)
    }

    /**
     * If the bitmap is null because its load is still pending or has failed, the tap is ignored.
     * Otherwise the bitmap is encoded to bytes and saved through the presenter under the view's
     * transition name. The viewer is then opened with that same name, so both use one key.
     */
    private fun startSharedTransition(bitmap: Bitmap?, view: ImageView) {
        bitmap?.let {
            presenter.savePhoto(view.transitionName, it.toByteArray())
            Launcher.openImageWithTransition(requireActivity(), view, view.transitionName)
        }
    }

    /**
     * Loads into card2 with center crop, no disk cache and memory cache allowed. The same front
     * placeholder is used while loading and on error. For example, if the URL fails, the
     * placeholder stays, frontBitmap remains null and the presenter receives
     * ("TRANSITION_CAR_FRONT", false).
     */
    override fun setFrontPhoto(url: String) {
        binding.card2.imageView.loadImageUrl(ImageSource.ContextSource(requireContext()), url,
            placeholderDrawableRes = R.drawable.placeholder_car_front, errorDrawableRes = R.drawable.placeholder_car_front,
            diskCacheStrategy = CacheMode.NONE, centerCrop = true, skipMemoryCache = false,
            requestListener = RequestListener(onResourceReady = { resource: Bitmap ->
                frontBitmap = resource
                presenter.onPhotoProcessed(binding.card2.imageView.transitionName, true)
            }, onLoadFailed = {
                presenter.onPhotoProcessed(binding.card2.imageView.transitionName, false)
            }))
    }

    /**
     * Works like setFrontPhoto but uses card1 and backBitmap, and reports under
     * "TRANSITION_CAR_BACK".
     */
    override fun setBackPhoto(url: String) {
        binding.card1.imageView.loadImageUrl(ImageSource.ContextSource(requireContext()), url,
            placeholderDrawableRes = R.drawable.placeholder_car_back, errorDrawableRes = R.drawable.placeholder_car_back,
            diskCacheStrategy = CacheMode.NONE, centerCrop = true, skipMemoryCache = false,
            requestListener = RequestListener(onResourceReady = { resource: Bitmap ->
                backBitmap = resource
                presenter.onPhotoProcessed(binding.card1.imageView.transitionName, true)
            }, onLoadFailed = {
                presenter.onPhotoProcessed(binding.card1.imageView.transitionName, false)
            }))
    }

    /**
     * Uses card3 and leftBitmap. Success or failure is reported under "TRANSITION_CAR_LEFT".
     */
    override fun setLeftSidePhoto(url: String) {
        binding.card3.imageView.loadImageUrl(ImageSource.ContextSource(requireContext()), url,
            placeholderDrawableRes = R.drawable.placeholder_car_left, errorDrawableRes = R.drawable.placeholder_car_left,
            diskCacheStrategy = CacheMode.NONE, centerCrop = true, skipMemoryCache = false,
            requestListener = RequestListener(onResourceReady = { resource: Bitmap ->
                leftBitmap = resource
                presenter.onPhotoProcessed(binding.card3.imageView.transitionName, true)
            }, onLoadFailed = {
                presenter.onPhotoProcessed(binding.card3.imageView.transitionName, false)
            }))    }

    /**
     * Uses card4 and rightBitmap. Success or failure is reported under "TRANSITION_CAR_RIGHT".
     */
    override fun setRightSidePhoto(url: String) {
        binding.card4.imageView.loadImageUrl(ImageSource.ContextSource(requireContext()), url,
            placeholderDrawableRes = R.drawable.placeholder_car_right, errorDrawableRes = R.drawable.placeholder_car_right,
            diskCacheStrategy = CacheMode.NONE, centerCrop = true, skipMemoryCache = false,
            requestListener = RequestListener(onResourceReady = { resource: Bitmap ->
                rightBitmap = resource
                presenter.onPhotoProcessed(binding.card4.imageView.transitionName, true)
            }, onLoadFailed = {
                presenter.onPhotoProcessed(binding.card4.imageView.transitionName, false)
            }))    }

    /**
     * Uses card6 and salonFrontBitmap with the salon-front placeholder, and reports under
     * "TRANSITION_CAR_SALON_FRONT".
     */
    override fun setInteriorFrontPhoto(url: String) {
        binding.card6.imageView.loadImageUrl(ImageSource.ContextSource(requireContext()), url,
            placeholderDrawableRes = R.drawable.placeholder_salon_front, errorDrawableRes = R.drawable.placeholder_salon_front,
            diskCacheStrategy = CacheMode.NONE, centerCrop = true, skipMemoryCache = false,
            requestListener = RequestListener(onResourceReady = { resource: Bitmap ->
                salonFrontBitmap = resource
                presenter.onPhotoProcessed(binding.card6.imageView.transitionName, true)
            }, onLoadFailed = {
                presenter.onPhotoProcessed(binding.card6.imageView.transitionName, false)
            }))    }

    /**
     * Uses card5 and salonBackBitmap with the salon-back placeholder, and reports under
     * "TRANSITION_CAR_SALON_BACK".
     */
    override fun setInteriorBackPhoto(url: String) {
        binding.card5.imageView.loadImageUrl(ImageSource.ContextSource(requireContext()), url,
            placeholderDrawableRes = R.drawable.placeholder_salon_back, errorDrawableRes = R.drawable.placeholder_salon_back,
            diskCacheStrategy = CacheMode.NONE, centerCrop = true, skipMemoryCache = false,
            requestListener = RequestListener(onResourceReady = { resource: Bitmap ->
                salonBackBitmap = resource
                presenter.onPhotoProcessed(binding.card5.imageView.transitionName, true)
            }, onLoadFailed = {
                presenter.onPhotoProcessed(binding.card5.imageView.transitionName, false)
            }))    }

    companion object
}
