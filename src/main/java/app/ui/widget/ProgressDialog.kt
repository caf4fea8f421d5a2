/*
 * Wraps a non-cancelable AlertDialog with a transparent background around an inflated animation
 * view. show and hide keep the isShown flag and the animation in step with the dialog. The
 * secondary constructor picks the check-mark or progress animation. The primary one keeps the
 * layout's own animation and the DEFAULT style.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import app.databinding.ProgressDialogBinding
import app.mocklocation.Animations
import app.ui2.CheckMarkStyle
import app.ui2.layoutInflater

class ProgressDialog(context: Context) {

    constructor(context: Context, progressType: CheckMarkStyle) : this(context) {
        this.progressType = progressType
        // binding is usable here because property initializers and init run before the secondary
        // constructor body.
        binding.animationView.setAnimation(
            if (progressType == CheckMarkStyle.CHECK_MARK) Animations.checkMark else Animations.progress
        )
    }

    var progressType = CheckMarkStyle.DEFAULT
        private set

    private val dialog: AlertDialog
    private val binding = ProgressDialogBinding.inflate(context.layoutInflater(), null, false)
    var isShown = false
        private set

    init {
        dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
        // The transparent window background leaves only the layout's own view visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
    }

    fun hide() {
        // Calling hide on a dialog that is not showing changes nothing.
        if (dialog.isShowing) {
            isShown = false
            binding.animationView.cancelAnimation()
            dialog.dismiss()
        }
    }

    fun show() {
        isShown = true
        dialog.show()
        // The check stops a second show call from restarting an animation that is already running.
        if (!binding.animationView.isAnimating)
            binding.animationView.playAnimation()
    }
}
