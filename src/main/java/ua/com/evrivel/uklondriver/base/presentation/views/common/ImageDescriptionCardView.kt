/*
 * A card with an image and a description under an overlay that changes by mode. XML attributes set
 * the image, the description, its color and whether the action icon ivAdd is shown. setActionType
 * then switches the mode. Each ActionType branch sets the contour frame, the progress indicator
 * and the fog layer, and picks the drawable for ivAdd, so no earlier mode leaves state behind. It
 * changes ivAdd's drawable but not whether ivAdd is shown.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.common

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ImageDescriptionCardViewBinding
import app.mocklocation.ColorRes2
import app.mocklocation.Drawables
import app.mocklocation.StyleableResources
import passkey.gone
import passkey.layoutInflater
import passkey.setVisibleOrGone
import passkey.visible

@StabilityInferred(parameters = 0)
class ImageDescriptionCardView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Declared before init, so the setters called there can already reach the child views.
     */
    private val binding = ImageDescriptionCardViewBinding.inflate(layoutInflater(), this)

    val imageView: ImageView
        get() = binding.ivImage

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableResources.ImageDescriptionCardView,
            0, 0
        )
        setImage(typedArray.getResourceId(StyleableResources.ImageDescriptionCardView_image, 0))
        // Only a present description attribute replaces the text; otherwise tvDescription is left
        // as it is.
        typedArray.getString(StyleableResources.ImageDescriptionCardView_description)?.let { setDescription(it) }
        // Falls back to the imageDescriptionText color resource when descriptionColor is not set
        // in XML.
        setDescriptionColor(
            typedArray.getColor(
                StyleableResources.ImageDescriptionCardView_descriptionColor,
                typedArray.resources.getColor(ColorRes2.imageDescriptionText)
            )
        )
        setAddVisible(typedArray.getBoolean(StyleableResources.ImageDescriptionCardView_showAdd, false))
        typedArray.recycle()
    }

    fun setImage(id: Int) {
        binding.ivImage.setImageResource(id)
    }

    fun setActionType(type: ActionType) {
        // The when yields the drawable id for ivAdd from every branch. RELOAD and RELOAD_DASHED
        // share the reload icon and differ only in that RELOAD_DASHED shows the contour with its
        // dashed background.
        val identifier = when (type) {
            ActionType.ADD -> {
                binding.flContour.run {
                    setBackgroundResource(Drawables.contourBackground)
                    visible()
                }
                binding.progress.gone()
                binding.flImageFog.gone()
                Drawables.icAdd
            }

            ActionType.EDIT -> {
                binding.flContour.gone()
                binding.progress.gone()
                binding.flImageFog.gone()
                Drawables.icEdit
            }

            ActionType.RELOAD -> {
                binding.flContour.gone()
                binding.progress.gone()
                binding.flImageFog.gone()
                Drawables.icReload
            }

            ActionType.RELOAD_DASHED -> {
                binding.flContour.run {
                    setBackgroundResource(Drawables.contourBackgroundDashed)
                    visible()
                }
                binding.progress.gone()
                binding.flImageFog.gone()
                Drawables.icReload
            }

            // The only mode that shows the progress indicator and the fog layer; it returns 0,
            // which passes resource id 0 to ivAdd.
            ActionType.PROGRESS -> {
                binding.flContour.gone()
                binding.progress.visible()
                binding.flImageFog.visible()
                0
            }
        }
        binding.ivAdd.setImageResource(identifier)
    }

    fun setDescription(description: String) {
        binding.tvDescription.text = description
    }

    fun setImageBitmap(image: Bitmap) {
        binding.ivImage.setImageBitmap(image)
    }

    /**
     * Called only from init, so the showAdd attribute is the sole control over whether ivAdd is
     * shown.
     */
    private fun setAddVisible(visible: Boolean) {
        binding.ivAdd.setVisibleOrGone(visible)
    }

    private fun setDescriptionColor(color: Int) {
        binding.tvDescription.setTextColor(color)
    }

    enum class ActionType {
        ADD, EDIT, RELOAD, RELOAD_DASHED, PROGRESS
    }
}
