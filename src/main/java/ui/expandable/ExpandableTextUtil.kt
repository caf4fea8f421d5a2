/*
 * Reads a TextView's layout to learn whether its last line is ellipsized and sets up the icon and
 * click handler to match. Truncated text gets the expand icon, multi-line text that fits gets the
 * collapse icon, and a single untruncated line hides the icon. A click reports the new state to
 * the listener, changes maxLines and then rebinds, so the icon and handler always match the latest
 * layout.
 */
package ui.expandable

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui2.setGone
import app.ui2.setIconResource
import app.ui2.setVisible

private fun updateIcon(
    iconView: ImageView,
    collapseIconRes: Int,
    expandIconRes: Int,
    iconColorVariant: Int,
    clickableContainer: View,
    textView: TextView,
    hasEllipsis: Boolean,
    expandableListener: (Boolean) -> Unit
) {
    val iconRes = when {
        hasEllipsis -> expandIconRes
        textView.lineCount > 1 -> collapseIconRes
        else -> null
    }

    if (iconRes != null) {
        iconView.setVisible()
        iconView.setIconResource(iconRes, iconColorVariant)
    } else {
        iconView.setGone()
    }

    clickableContainer.setOnClickListener {
        // Truncated text expands on click, fully shown text collapses back to one line
        val newExpandState = hasEllipsis
        expandableListener(newExpandState)

        textView.apply {
            maxLines = if (newExpandState) Int.MAX_VALUE else 1
            // Rebinding is posted so it reads the layout built with the new maxLines, not the old
            // one.
            post {
                bindExpandable(
                    textView,
                    iconView,
                    clickableContainer,
                    expandIconRes,
                    collapseIconRes,
                    iconColorVariant,
                    expandableListener
                )
            }
        }
    }
}

fun bindExpandable(
    textView: TextView,
    iconView: ImageView,
    clickableContainer: View,
    expandIconRes: Int,
    collapseIconRes: Int,
    iconColorVariant: Int,
    expandableListener: (Boolean) -> Unit = DefaultExpandListener
) {
    // Returns without binding while the view has no layout yet, so this must run after layout.
    val layout = textView.layout ?: return
    val lines = layout.lineCount
    if (lines > 0) {
        val hasEllipsis = layout.getEllipsisCount(lines - 1) > 0
        updateIcon(
            iconView,
            collapseIconRes,
            expandIconRes,
            iconColorVariant,
            clickableContainer,
            textView,
            hasEllipsis,
            expandableListener
        )
    }
}
