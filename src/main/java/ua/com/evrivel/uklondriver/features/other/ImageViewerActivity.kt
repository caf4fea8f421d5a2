/*
 * Shows one image full screen, with a shared-element transition, for a key and path passed in
 * intent extras. onCreate hands both extras to the presenter, then attaches the activity as its
 * view and navigator. The presenter then displays the image through showImageUri or
 * showImageBytes. The close button and back press both go through close(), and onDestroy detaches
 * the activity from the presenter in both roles.
 */
package ua.com.evrivel.uklondriver.features.other

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import app.dialog.BaseActivity
import bh.e_2
import extensions.setOnBackPressedCallback
import app.binding.ZoomImageBinding
import gh.d_2
import gh.o_2
import gh.r_2
import tempimage.TempImagePresenter
import tempimage.TempImageNavigator
import tempimage.TempImageView
import passkey.getColorCompat

class ImageViewerActivity : BaseActivity(), TempImageView, TempImageNavigator {
    /**
     * Subclassing with a concrete type argument keeps TempImagePresenter in this class's generic
     * signature, where reflection can read it.
     */
    class PresenterTypeToken : o_2<TempImagePresenter>()

    override val isConnectionMonitorEnabled = false
    override val isLogoutSkipped = true

    private val presenter: TempImagePresenter by e_2.a(
        this,
        d_2(r_2.d(PresenterTypeToken().a()), TempImagePresenter::class.java),
        null
    )

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ZoomImageBinding by lazy {
        ZoomImageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupTransparentSystemBars()

        // Either extra may be null, and it is passed to the presenter as is.
        val imageKey = intent.getStringExtra("TRANSITION_NAME_EXTRA")
        val imagePath = intent.getStringExtra("IMAGE_PATH_EXTRA")

        // Key and path are set before attachView, so the presenter already holds them when it
        // first gets the view.
        presenter.setImageKey(imageKey)
        presenter.setImagePath(imagePath)

        binding.imageView.run {
            // Matching the caller's transition name lets the shared-element transition pair the
            // two image views.
            transitionName = imageKey
        }

        presenter.run {
            attachView(this@ImageViewerActivity)
            attachRouter(this@ImageViewerActivity)
        }

        binding.run {
            closeButton.setOnClickListener { close() }
        }

        setOnBackPressedCallback(this) {
            close()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.run {
            detachView(this@ImageViewerActivity)
            detachRouter(this@ImageViewerActivity)
        }
    }

    override fun close() {
        // This runs the reverse shared-element transition before finishing, or simply finishes
        // when no transition is active.
        supportFinishAfterTransition()
    }

    override fun showImageUri(imageUri: Uri) {
        binding.run {
            imageView.setImageURI(imageUri)
        }
    }

    override fun showImageBytes(bitmapArray: ByteArray) {
        val drawable = BitmapDrawable(
            resources,
            BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        )

        binding.run {
            imageView.setImageDrawable(drawable)
        }
    }

    private fun setupTransparentSystemBars() {
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // Both bars get the same colour resource.
            statusBarColor = getColorCompat(2131099684)
            navigationBarColor = getColorCompat(2131099684)
            // Android 11 and up uses the insets controller, 6 to 10 use the decor view flags, and
            // older versions keep the default icon style.
            Build.VERSION.SDK_INT.run {
                when {
                    this >= Build.VERSION_CODES.R -> {
                        insetsController?.run {
                            // The mask limits the change to the light-status-bar bit, which the
                            // appearance value has cleared, so that bit is turned off.
                            setSystemBarsAppearance(
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS.inv(),
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            )
                        }
                    }
                    this >= Build.VERSION_CODES.M -> {
                        decorView.run {
                            systemUiVisibility = systemUiVisibility and
                                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        }
                    }
                }
            }
        }
    }

    companion object
}
