/*
 * Shows the residence card image and a disclaimer, and lists driver-care phone numbers in a bottom
 * sheet where tapping a number dials it. The activity attaches itself to the presenter in onCreate
 * and detaches in onDestroy, and the presenter drives the screen through showResidence,
 * showDocuments and showErrorMessage. The loaded bitmap is kept in a field, and tapping the image
 * hands a compressed copy to the presenter before the image screen opens.
 */
package ua.com.evrivel.uklondriver.features.profile.account.otherdocuments

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import androidx.annotation.StringRes
import app.dialog.BaseActivity
import app.dialog.ColoredDialogFragment
import app.binding.ImageDescriptionBinding
import graphics.compressBitmap
import imageloader.CacheMode
import imageloader.RequestListener
import imageloader.clearImageView
import imageloader.loadImageUrl
import locale.getStringSafe
import app.ui3.Launcher
import org.kodein.di.instance
import app.sheet.BottomSheetList
import app.common.TextSpanFormatter
import app.documents2.OtherDocumentsPresenter
import app.documents2.OtherDocumentsView
import ua.com.evrivel.uklondriver.R

class OtherDocumentsActivity : BaseActivity(), OtherDocumentsView {

    private val presenter: OtherDocumentsPresenter by instance()

    /**
     * Kept so a new list can replace an open one and lifecycle callbacks can close it; null after
     * onStop.
     */
    private var phoneDialog: BottomSheetList? = null

    /**
     * Set only when the image loader reports the picture ready; while null, tapping the image does
     * nothing.
     */
    private var residenceCardBitmap: Bitmap? = null

    private val binding by lazy { ImageDescriptionBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getStringSafe(R.string.title_other_documents))
        presenter.attachView(this)
        setOnBackPressedAction { finish() }
        setDisclaimerText()
        // This string is both the key the bitmap is saved under and the shared-element name for
        // the transition.
        binding.imageDescription.imageView.transitionName = "TRANSITION_RESIDENCE_CARD"
        binding.titleText.setOnClickListener { presenter.onCallToDriverCareClicked() }
        binding.imageDescription.setOnClickListener {
            openResidenceCardImage(residenceCardBitmap, binding.imageDescription.imageView)
        }
    }

    private fun setDisclaimerText() {
        binding.messageText.text = TextSpanFormatter.buildDisclaimerText(
            context = this,
            urlColor = R.color.blue100,
            phoneColor = R.color.blue300,
            emailAddress = getStringSafe(R.string.email_dc),
            phoneNumber = getStringSafe(R.string.phone_dc),
        )
    }

    private fun openResidenceCardImage(bitmap: Bitmap?, view: ImageView) {
        if (bitmap == null) return
        // The compressed copy is stored under the transition name before the image screen is
        // launched.
        presenter.saveImage(view.transitionName, compressBitmap(bitmap))
        Launcher.openImageWithTransition(this, view, view.transitionName)
    }

    override fun showResidence(residenceCardUrl: String) {
        binding.imageDescription.imageView.loadImageUrl(
            url = residenceCardUrl,
            placeholderDrawableRes = R.drawable.ic_gallery_placeholder,
            errorDrawableRes = R.drawable.ic_gallery_placeholder,
            diskCacheStrategy = CacheMode.AUTOMATIC,
            requestListener = RequestListener(
                onResourceReady = { residenceCardBitmap = it },
                onLoadFailed = {},
            ),
            animate = true,
        )
    }

    override fun showDocuments(phones: List<String>) {
        // Closes any earlier sheet so repeated calls leave only one on screen.
        phoneDialog?.dismiss()
        phoneDialog = BottomSheetList(
            headerTitle = getStringSafe(R.string.title_driver_care),
            items = phones,
        ) {
            // The sheet closes before the chosen number is dialled.
            phoneDialog?.dismiss()
            Launcher.callPhone(this, it)
        }.apply {
            show(supportFragmentManager, null)
        }
    }

    override fun showErrorMessage(@StringRes titleRes: Int, @StringRes messageRes: Int) {
        showColoredDialog(
            message = getStringSafe(messageRes),
            title = getStringSafe(titleRes),
            colorSchema = ColoredDialogFragment.ColorSchema.RED,
        )
    }

    override fun onDestroy() {
        // The image request is cleared before the presenter is detached.
        binding.imageDescription.imageView.clearImageView(applicationContext)
        presenter.detachView(this)
        super.onDestroy()
    }

    override fun onPause() {
        phoneDialog?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        // The state may already be saved at this point, and a plain dismiss would then throw, so
        // the state-loss variant is used; clearing the field turns later dismiss calls into
        // no-ops.
        phoneDialog?.dismissAllowingStateLoss()
        phoneDialog = null
        super.onStop()
    }

    private companion object
}
