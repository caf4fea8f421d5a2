/*
 * Runs the view side of a model-view-presenter screen where a driver attaches one photo for each
 * of the six vehicle image types and then sends them all. The presenter makes every decision, and
 * this activity only renders what it is told and forwards clicks and results back to it. A card
 * click goes to the presenter, which calls back to open the source sheet or the actions sheet. A
 * chosen camera or gallery source passes a permission check, runs an activity-result launcher and
 * ends as a file path sent to `presenter.onPhotoSelected`. Remote images load from a main URL and
 * then a fallback URL, and the `photos` map keeps whatever each card last showed so it can be
 * opened in full-screen preview.
 */
package ua.com.evrivel.uklondriver.features.register.vehiclephoto

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat

import baseui.Alert
import baseui.BaseActivity

import databinding.ActivityUploadVehiclePhotoBinding

import dialogs.AlertDialogFragment
import dialogs.createAlertDialog

import imageloader.CacheStrategy
import imageloader.ImageLoadListener
import imageloader.LoadContext
import imageloader.loadLocalImage
import imageloader.loadRemoteImage

import imageutils.FilePathResolver
import imageutils.toBytes

import java.io.File

import localization.localizedFormat
import localization.localizedString

import mvp.MvpView

import navigation.Navigator
import navigation.SupportContacts

import notifications.ErrorNotification

import org.kodein.di.instance

import permissions.PermissionsChecker

import photofiles.PhotoFileFactory

import supportphones.PhoneNumbersBottomSheet

import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleImageType
import ua.com.evrivel.uklondriver.base.presentation.views.common.ImageDescriptionCardView
import ua.com.evrivel.uklondriver.features.register.status.RegisterStatusActivity

import viewext.disable
import viewext.enable
import viewext.gone
import viewext.setImageRes
import viewext.visible

/**
 * Implements both the presenter's view contract and the photo-source sheet's listener, so the
 * sheet's choice comes back through `onCameraSelected` and `onGallerySelected`.
 */
class UploadVehiclePhotoActivity :
    BaseActivity(),
    UploadVehiclePhotoView,
    MvpView,
    PhotoSourceBottomSheet.Listener {
    /**
     * Inflated on first access, which is the `setContentView` call in `onCreate`, so every later
     * use sees the same view tree.
     */
    private val binding: ActivityUploadVehiclePhotoBinding by lazy {
        ActivityUploadVehiclePhotoBinding.inflate(layoutInflater)
    }
    /**
     * Resolved through Kodein dependency injection when the property is first read.
     */
    private val presenter: UploadVehiclePhotoPresenter by instance()
    /**
     * Holds the image each card last displayed, either a decoded bitmap from a remote load or a
     * local file path. Each new load for a type overwrites that type's entry. If a type has no
     * entry, the View action only notifies the presenter and opens no preview.
     */
    private val photos = mutableMapOf<VehicleImageType, ImageSource>()

    /**
     * Each dialog and sheet is kept so that showing a new one first dismisses the old one, and so
     * `onPause` and `onDestroy` can close whatever is open.
     */
    private var messageDialog: AlertDialogFragment? = null
    private var phoneNumbersSheet: PhoneNumbersBottomSheet? = null
    private var photoSourceSheet: PhotoSourceBottomSheet? = null
    private var photoActionSheet: PhotoActionsBottomSheet? = null

    override val isToolbarEnabled: Boolean
        get() = true

    override val isBackEnabled: Boolean
        get() = true

    override val isPending: Boolean
        get() = false

    /**
     * Set by `openCamera` just before the camera starts and read back in `cameraLauncher`. This
     * class does not write it to saved state, so if the activity is recreated in between, the
     * field is null and the photo is dropped.
     */
    private var cameraFile: File? = null

    /**
     * Launchers are registered while the activity is being constructed, as the Activity Result API
     * requires registration before the activity starts. The camera writes into the file passed to
     * it, so the result intent's data is not read, only whether the result is RESULT_OK.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                cameraFile?.absolutePath?.let { path -> presenter.onPhotoSelected(path) }
            }
        }

    /**
     * The returned content URI is converted to a filesystem path. If `FilePathResolver` returns
     * null, the pick is ignored without any message.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.data?.let { uri ->
                    FilePathResolver.getPath(this, uri)?.let { path -> presenter.onPhotoSelected(path) }
                }
            }
        }

    /**
     * Handles the photo picker used on API 33 and above. It does not check the result code; a
     * missing data URI is what makes it skip the case where nothing was picked.
     */
    private val pickImagesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.data?.let { uri ->
                FilePathResolver.getPath(this, uri)?.let { path -> presenter.onPhotoSelected(path) }
            }
        }

    /**
     * The `when` has no else branch, so adding a VehicleImageType value will not compile until it
     * is mapped to a card here and in `placeholderFor`.
     */
    private fun imageCard(type: VehicleImageType): ImageDescriptionCardView =
        when (type) {
            VehicleImageType.CAR_FRONT_PHOTO -> binding.cardCarFront
            VehicleImageType.CAR_BACK_PHOTO -> binding.cardCarBack
            VehicleImageType.CAR_SIGHT_PHOTO -> binding.cardCarLeft
            VehicleImageType.CAR_RIGHT_SIGHT_PHOTO -> binding.cardCarRight
            VehicleImageType.INTERIOR_FRONT_PHOTO -> binding.cardInteriorFront
            VehicleImageType.INTERIOR_BACK_PHOTO -> binding.cardInteriorBack
        }

    /**
     * Picks the outline drawable shown while a card is empty or still loading.
     */
    private fun placeholderFor(type: VehicleImageType): Int =
        when (type) {
            VehicleImageType.CAR_FRONT_PHOTO -> R.drawable.ic_car_front
            VehicleImageType.CAR_BACK_PHOTO -> R.drawable.ic_car_back
            VehicleImageType.CAR_SIGHT_PHOTO -> R.drawable.ic_car_left
            VehicleImageType.CAR_RIGHT_SIGHT_PHOTO -> R.drawable.ic_car_right
            VehicleImageType.INTERIOR_FRONT_PHOTO -> R.drawable.ic_salon_front
            VehicleImageType.INTERIOR_BACK_PHOTO -> R.drawable.ic_salon_back
        }

    // Loads the fallback url after the main url has failed
    private fun loadImage(
        type: VehicleImageType,
        url: String,
        fallbackUrl: String,
    ) = imageCard(type).imageView.loadRemoteImage(
        requestManager =
            LoadContext.FromActivity(this),
        url = fallbackUrl,
        errorDrawable = R.drawable.ic_upload_placeholder,
        placeholderDrawable = placeholderFor(type),
        withProgress = true,
        cacheStrategy = CacheStrategy.AUTOMATIC,
        dontAnimate = false,
        glideListener =
            ImageLoadListener(
                { bitmap ->
                    presenter.onImageLoaded(type)
                    // The presenter is told about success before the bitmap is cached. A null
                    // bitmap leaves the type's previous entry in place.
                    bitmap?.let {
                        photos[type] =
                            ImageSource.BitmapImage(it)
                    }
                },
                {
                    // The fallback has also failed, so the card shows the upload placeholder and
                    // the presenter receives the type and both URLs. No further retry happens
                    // here.
                    imageCard(type).imageView.setImageRes(R.drawable.ic_upload_placeholder)
                    presenter.onImageLoadFailed(type, url, fallbackUrl)
                },
            ),
    )

    /**
     * The request codes only tell the two permission results apart in
     * `onRequestPermissionsResult`. Results with any other code are ignored.
     */
    companion object {
        private const val STORAGE_PERMISSION_REQUEST_CODE = 5533
        private const val CAMERA_PERMISSION_REQUEST_CODE = 5544
    }

    /**
     * Fills one formatter with four values: the localized word for automobile, then the plate,
     * make and model. It then shows the content and hides the info view, which is the reverse of
     * `showErrorState`.
     */
    override fun showVehicleInfo(
        licensePlate: String,
        make: String,
        model: String,
    ) = with(binding) {
        tvVehicle.text =
            localizedFormat(
                this@UploadVehiclePhotoActivity,
                R.string.simple_four_strings_formatter,
                localizedString(
                    this@UploadVehiclePhotoActivity, R.string.automobile,
                ),
                licensePlate, make, model,
            )
        clContent.visible()
        infoView.gone()
    }

    /**
     * When the permission is already held, the presenter is called at once. Otherwise the answer
     * arrives later in `onRequestPermissionsResult` under CAMERA_PERMISSION_REQUEST_CODE.
     */
    override fun requestCameraPermission() {
        if (PermissionsChecker
                .hasCameraPermission(
                    this,
                )
        ) {
            presenter.onCameraPermissionGranted()
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(android.Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE,
            )
        }
    }

    /**
     * Returns a card to its starting state: new action, no error text, type placeholder. The
     * `photos` entry is left as it was.
     */
    override fun showEmptyImage(
        imageType: VehicleImageType,
        actionType: ImageDescriptionCardView.ActionType,
    ) {
        imageCard(imageType).setActionType(actionType)
        imageCard(imageType).hideError()
        imageCard(imageType).setImage(placeholderFor(imageType))
    }

    /**
     * Changes only the action and the error text and keeps whatever image the card already shows.
     */
    override fun showImageLoadError(
        imageType: VehicleImageType,
        actionType: ImageDescriptionCardView.ActionType,
    ) {
        imageCard(imageType).setActionType(actionType)
        imageCard(
            imageType,
        ).showError(localizedString(this, R.string.load_image_error))
    }

    /**
     * The path is recorded before loading, so the View action opens the preview from this file
     * rather than from an older bitmap.
     */
    override fun showLocalImage(
        imageType: VehicleImageType,
        actionType: ImageDescriptionCardView.ActionType,
        imagePath: String,
    ) {
        photos[imageType] = ImageSource.PathImage(imagePath)
        imageCard(imageType).imageView.loadLocalImage(imagePath = imagePath)
        imageCard(imageType).setActionType(actionType)
        imageCard(imageType).hideError()
    }

    /**
     * A one-button message whose button asks the presenter to reload the screen.
     */
    override fun showTicketStatusChanged() =
        showActionMessage(
            message = localizedString(this, R.string.ticket_status_was_changed_description),
            title = localizedString(this, R.string.ticket_status_was_changed),
            positiveButtonText = localizedString(this, R.string.reload_screen_button),
            iconColor = Alert.IconColor.YELLOW,
            onPositiveClick = { presenter.onReloadScreenClicked() },
        )

    /**
     * Tries the main URL first, with no error drawable. On failure the fallback is posted to the
     * main looper rather than started inside the failing listener. That way the second request on
     * the same ImageView begins only after the first request's callback has returned.
     */
    override fun showRemoteImage(
        imageType: VehicleImageType,
        actionImageType: ImageDescriptionCardView.ActionType,
        url: String,
        fallbackUrl: String,
    ) {
        // A new handler is created on each call; its only job is that single post.
        val androidHandler = Handler(Looper.getMainLooper())
        imageCard(imageType).setActionType(actionImageType)
        imageCard(imageType).hideError()
        imageCard(imageType).imageView.loadRemoteImage(
            requestManager = LoadContext.FromActivity(this),
            url = url,
            withProgress = true,
            cacheStrategy = CacheStrategy.AUTOMATIC,
            dontAnimate = false,
            glideListener = ImageLoadListener(
                onSuccess = { bitmap ->
                    presenter.onImageLoaded(imageType)
                    bitmap?.let {
                        photos[imageType] =
                            ImageSource.BitmapImage(it)
                    }
                },
                onError = {
                    androidHandler.post { loadImage(imageType, url, fallbackUrl) }
                },
            ),
            placeholderDrawable = placeholderFor(imageType),
        )
    }

    /**
     * Dismissing first keeps at most one source sheet on screen even if the presenter asks twice.
     */
    override fun showPhotoSourceSheet() {
        photoSourceSheet?.dismiss()
        photoSourceSheet =
            PhotoSourceBottomSheet().apply {
                setListener(this@UploadVehiclePhotoActivity)
                show(supportFragmentManager, null)
            }
    }

    /**
     * Calling `finish` only marks the activity to close, so it can still serve as the context for
     * the navigation that follows.
     */
    override fun openRegisterStatus() {
        finish()
        RegisterStatusActivity.StatusScreen.VEHICLE_PHOTO_STATUS.let { value ->
            Navigator.openRegisterStatus(
                this,
                value,
            )
        }
    }

    /**
     * Creates the target file and stores it before launching, because `cameraLauncher` reads
     * `cameraFile` when the result arrives.
     */
    override fun openCamera(photoName: String) {
        PhotoFileFactory.createPhotoFile(this, photoName).let { file ->
            cameraFile = file
            Navigator.takePhoto(this, cameraLauncher, file)
        }
    }

    /**
     * Only the positive button reaches the presenter; cancel simply closes the dialog.
     */
    override fun showNoTechnicalPassportDialog() {
        messageDialog?.dismiss()
        messageDialog =
            createAlertDialog(
                title = localizedString(this, R.string.error),
                message = localizedString(this, R.string.no_technical_passport_call_support_description),
                positiveButtonText = localizedString(this, R.string.call),
                negativeButtonText = localizedString(this, R.string.alert_button_cancel),
                iconColor = Alert.IconColor.RED,
                onPositiveClick = { presenter.onCallSupportClicked() },
            ).apply {
                showDialog(supportFragmentManager)
            }
    }

    /**
     * Replaces any open phone sheet with a new one built from the presenter's list.
     */
    override fun showSupportPhoneNumbers(phoneNumberItems: List<SupportContacts.Phones.PhoneItem>) {
        phoneNumbersSheet?.dismiss()
        phoneNumbersSheet =
            PhoneNumbersBottomSheet(phoneNumberItems).apply {
                show(supportFragmentManager, null)
            }
    }

    /**
     * The listener captures `imageType` and `imageParams`, so every action refers to the card that
     * was clicked.
     */
    override fun showPhotoActionsSheet(
        imageType: VehicleImageType,
        imageParams: UploadVehiclePhotoPresenter.ImageParams,
    ) {
        photoActionSheet?.dismiss()
        photoActionSheet =
            PhotoActionsBottomSheet(imageParams).apply {
                setListener(
                    object : PhotoActionsBottomSheet.Listener {
                        override fun onViewClicked() {
                            presenter.onViewPhotoClicked()
                            // Bitmaps go through the presenter's preview store, while file paths
                            // are passed to the preview screen directly.
                            photos[imageType]?.let { source ->
                                when (source) {
                                    is ImageSource.BitmapImage ->
                                        transitionFromBitmap(
                                            source.bitmap,
                                            imageCard(imageType).imageView,
                                        )
                                    is ImageSource.PathImage ->
                                        transitionFromPath(
                                            source.path,
                                            imageCard(imageType).imageView,
                                        )
                                }
                            }
                        }

                        override fun onDismissClicked() {
                            presenter.onActionsDismissed()
                        }

                        override fun onCancelClicked() {
                            presenter.onActionsCancelled()
                        }

                        override fun onReplaceClicked() {
                            // Passes the original parameters back so the presenter can start the
                            // replace flow for the same card.
                            presenter.onReplacePhotoClicked(imageType, imageParams)
                        }
                    },
                )
                show(supportFragmentManager, null)
            }
    }

    /**
     * Shown as a notification, not a dialog, so no field tracks it.
     */
    override fun showUploadImageError() =
        notifier().show(
            ErrorNotification(
                this, R.string.upload_image_error_title, R.string.upload_image_error_description,
            ),
        )

    /**
     * The presenter is attached and subscribed only after the content view and toolbar are in
     * place, because it may call view methods straight away. The click listeners are set
     * afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding) {
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener { onBackPressedClicked() }
            presenter.attachView(this@UploadVehiclePhotoActivity)
            presenter.subscribe(this@UploadVehiclePhotoActivity)
            // Each transition name is the type's string. It serves as both the shared-element name
            // and the key under which `transitionFromBitmap` stores preview bytes.
            cardCarFront.imageView.transitionName = VehicleImageType.CAR_FRONT_PHOTO.type
            cardCarBack.imageView.transitionName = VehicleImageType.CAR_BACK_PHOTO.type
            cardCarLeft.imageView.transitionName = VehicleImageType.CAR_SIGHT_PHOTO.type
            cardCarRight.imageView.transitionName = VehicleImageType.CAR_RIGHT_SIGHT_PHOTO.type
            cardInteriorFront.imageView.transitionName = VehicleImageType.INTERIOR_FRONT_PHOTO.type
            cardInteriorBack.imageView.transitionName = VehicleImageType.INTERIOR_BACK_PHOTO.type

            // Every card reports only its type; the presenter chooses whether to show the source
            // sheet or the actions sheet.
            cardCarFront.setOnClickListener { presenter.onImageCardClicked(VehicleImageType.CAR_FRONT_PHOTO) }
            cardCarBack.setOnClickListener { presenter.onImageCardClicked(VehicleImageType.CAR_BACK_PHOTO) }
            cardCarLeft.setOnClickListener { presenter.onImageCardClicked(VehicleImageType.CAR_SIGHT_PHOTO) }
            cardCarRight.setOnClickListener { presenter.onImageCardClicked(VehicleImageType.CAR_RIGHT_SIGHT_PHOTO) }
            cardInteriorFront.setOnClickListener {
                presenter.onImageCardClicked(VehicleImageType.INTERIOR_FRONT_PHOTO)
            }
            cardInteriorBack.setOnClickListener { presenter.onImageCardClicked(VehicleImageType.INTERIOR_BACK_PHOTO) }

            // The reload button belongs to the info view shown by `showErrorState`.
            infoView.reloadButton.setOnClickListener { presenter.onReloadClicked() }
            btnSendImages.setOnClickListener { presenter.onSendImagesClicked() }
        }
    }

    /**
     * Uses `dismissAllowingStateLoss` because state may already have been saved at this point,
     * where a plain dismiss could throw. Clearing `photos` drops the references to cached bitmaps.
     * The presenter is detached only after `super.onDestroy`.
     */
    override fun onDestroy() {
        messageDialog?.dismissAllowingStateLoss()
        messageDialog = null
        phoneNumbersSheet?.dismissAllowingStateLoss()
        phoneNumbersSheet = null
        photoSourceSheet?.dismissAllowingStateLoss()
        photoSourceSheet = null
        photoActionSheet?.dismissAllowingStateLoss()
        photoActionSheet = null
        photos.clear()
        super.onDestroy()
        presenter.detachView(this)
        presenter.unsubscribe(this)
    }

    /**
     * Closes any open sheet or dialog when the screen leaves the foreground. The fields keep their
     * references and are replaced the next time something is shown.
     */
    override fun onPause() {
        messageDialog?.dismiss()
        phoneNumbersSheet?.dismiss()
        photoSourceSheet?.dismiss()
        photoActionSheet?.dismiss()
        super.onPause()
    }

    /**
     * Each request asks for exactly one permission, so the first result is the one that matters.
     * An empty result array, which is what an interrupted request returns, gives null and is
     * treated as a denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            STORAGE_PERMISSION_REQUEST_CODE -> {
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    presenter.onStoragePermissionGranted()
                } else {
                    presenter.onStoragePermissionDenied()
                }
            }
            CAMERA_PERMISSION_REQUEST_CODE -> {
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    presenter.onCameraPermissionGranted()
                } else {
                    presenter.onCameraPermissionDenied()
                }
            }
        }
    }

    /**
     * Hides the photo content and shows the info view with its reload button.
     */
    override fun showErrorState() {
        with(binding) {
            clContent.gone()
            infoView.visible()
        }
    }

    /**
     * On API 33 (TIRAMISU) and above, the system photo picker needs no storage permission, so it
     * is launched at once with an image MIME filter. On older versions READ_EXTERNAL_STORAGE is
     * checked or requested first, and the presenter continues once it is granted.
     */
    override fun requestGalleryAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                type = "image/*"
            }.let(pickImagesLauncher::launch)
        } else {
            if (PermissionsChecker
                    .hasStoragePermission(
                        this,
                    )
            ) {
                presenter.onStoragePermissionGranted()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    ),
                    STORAGE_PERMISSION_REQUEST_CODE,
                )
            }
        }
    }

    /**
     * Uses the same notification path as `showUploadImageError`, with texts about the size limit.
     */
    override fun showImageSizeLimitError() =
        notifier().show(
            ErrorNotification(
                this, R.string.upload_vehicle_image_ticket_image_size_limit_title,
                R.string.upload_vehicle_image_ticket_image_size_limit_description,
            ),
        )

    /**
     * Both buttons report to the presenter, so it knows whether to leave the screen or stay.
     */
    override fun showExitConfirmationDialog() {
        messageDialog?.dismiss()
        messageDialog =
            createAlertDialog(
                title = localizedString(this, R.string.vehicle_exit_without_saving_dialog_title),
                message = localizedString(this, R.string.not_uploaded_photos_will_lose),
                positiveButtonText = localizedString(this, R.string.exit),
                negativeButtonText = localizedString(this, R.string.alert_button_cancel),
                iconColor = Alert.IconColor.RED,
                onPositiveClick = { presenter.onExitConfirmed() },
                onNegativeClick = { presenter.onExitCancelled() },
            ).apply {
                showDialog(supportFragmentManager)
            }
    }

    /**
     * Same order as `openRegisterStatus`: mark the activity finished, then navigate.
     */
    override fun openMain() {
        finish()
        Navigator.openMain(this)
    }

    /**
     * Keeps the current image and only refreshes the action and clears the error.
     */
    override fun updateImageAction(
        imageType: VehicleImageType,
        actionType: ImageDescriptionCardView.ActionType,
    ) {
        imageCard(imageType).setActionType(actionType)
        imageCard(imageType).hideError()
    }

    override fun showUploadTicketError() {
        showMessage(
            message =
                localizedString(
                    this,
                    R.string.upload_vehicle_images_ticket_error_description,
                ),
            title =
                localizedString(
                    this,
                    R.string.upload_vehicle_images_ticket_error_title,
                ),
            iconColor = Alert.IconColor.RED,
        )
    }

    override fun showGeneralError() {
        showMessage(
            message = getString(R.string.general_error_loading),
            title = getString(R.string.error),
            iconColor = Alert.IconColor.RED,
        )
    }

    /**
     * Has the same effect on the card as `updateImageAction` and is reached through a different
     * presenter call.
     */
    override fun resetImageAction(
        imageType: VehicleImageType,
        actionType: ImageDescriptionCardView.ActionType,
    ) {
        imageCard(imageType).setActionType(actionType)
        imageCard(imageType).hideError()
    }

    /**
     * Used on pre-33 devices once storage permission is granted; the result goes to
     * `galleryLauncher`.
     */
    override fun openGallery() = Navigator.pickImage(galleryLauncher)

    override fun enableSendButton() = binding.btnSendImages.enable()

    /**
     * Source-sheet callbacks are forwarded unchanged to the presenter.
     */
    override fun onCameraSelected() = presenter.onCameraSourceSelected()

    override fun onGallerySelected() = presenter.onGallerySourceSelected()

    override fun disableSendButton() = binding.btnSendImages.disable()

    /**
     * Does not call super, so pressing back closes the screen only if the presenter then calls
     * `openMain` or `openRegisterStatus`.
     */
    override fun onBackPressed() = onBackPressedClicked()

    /**
     * Shown for any denied permission, whether camera or storage.
     */
    override fun showPermissionNotGranted() =
        showErrorToast(localizedString(this, R.string.permission_not_granted_general))

    private fun onBackPressedClicked() = presenter.onBackClicked()

    /**
     * The bitmap is compressed and stored under the view's transition name before the preview
     * opens, so the preview screen can find it with that same name.
     */
    private fun transitionFromBitmap(
        bitmap: Bitmap?,
        view: ImageView,
    ) {
        bitmap?.let {
            presenter.savePreviewImage(view.transitionName, it.toBytes())
            Navigator.openImagePreview(
                this,
                view,
                view.transitionName,
            )
        }
    }

    /**
     * A null path does nothing. Otherwise the preview gets the path together with the
     * shared-element view and its name.
     */
    private fun transitionFromPath(
        path: String?,
        view: ImageView,
    ) {
        path?.let {
            Navigator.openImagePreviewByPath(
                this,
                view,
                view.transitionName,
                path,
            )
        }
    }

    /**
     * A sealed class makes the `when` in the View action cover both cases without an else branch.
     */
    private sealed class ImageSource {
        class BitmapImage(val bitmap: Bitmap) : ImageSource()

        class PathImage(val path: String) : ImageSource()
    }
}
