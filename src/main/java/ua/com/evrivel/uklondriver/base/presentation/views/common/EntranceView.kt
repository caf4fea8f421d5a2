/*
 * Shows an entrance as one formatted string built from a localized label and the given value. The
 * text and its button are enabled or disabled together.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import databinding.EntranceViewBinding
import extensions.layoutInflaterOf
import locale.getFormattedStringSafe
import locale.getStringSafe
import app.mocklocation.StringRes2

class EntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: EntranceViewBinding

    init {
        binding = EntranceViewBinding.inflate(layoutInflaterOf(), this, true)
    }

    fun setEntrance(entrance: String, isEnabled: Boolean) {
        val view = binding.entranceText
        // The format resource decides how the localized label and the entrance value are arranged.
        view.text = view.context.getFormattedStringSafe(
            StringRes2.entrance_format,
            view.context.getStringSafe(StringRes2.entrance),
            entrance
        )
        // This isEnabled is the parameter, which shadows View.isEnabled. Only the text and the
        // button change; this view's own enabled state stays as it was.
        view.isEnabled = isEnabled
        binding.entranceButton.isEnabled = isEnabled
    }
}
