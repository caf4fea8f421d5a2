package expandable

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** [ui.expandable.bindExpandable] called on the text view it folds. */
fun TextView.bindExpandable(
    iconView: ImageView,
    clickableContainer: View,
    expandIconRes: Int,
    collapseIconRes: Int,
    iconColorVariant: Int,
    expandableListener: (Boolean) -> Unit,
) = ui.expandable.bindExpandable(this, iconView, clickableContainer, expandIconRes, collapseIconRes, iconColorVariant, expandableListener)
