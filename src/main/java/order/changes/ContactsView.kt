/*
 * Declares the screen contract a presenter drives in this package: dialogs, a list of route
 * adapter items, a title, condition options, two text lines, selected ids, toasts, snackbars and
 * route sections, on top of the progress display inherited from ProgressView. Only the operations
 * are declared; how each one renders is left to the implementing view.
 */
package order.changes

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.dialog.ColoredDialogFragment
import app.network.base.ProgressView
import app.order5.MapRoutePoint
import app.route.AddConditionItem
import app.routes.RouteAdapterItem

interface ContactsView : ProgressView {

    fun showInfoDialog(title: String, msg: String, @ColorRes primaryColorResId: Int, @DrawableRes iconResId: Int)

    fun showActionDialog(
            title: String,
            msg: String,
            btnText: String,
            @ColorRes primaryColorResId: Int,
            @DrawableRes iconResId: Int
    )

    fun showItems(items: List<RouteAdapterItem>)

    fun showTitle(title: String)

    fun showOptions(options: List<AddConditionItem>)

    fun showTwoLines(line1: String, line2: String)

    fun showSelectedIds(ids: List<Int>)

    fun hideLoading()

    fun showToast(@StringRes longMsgRes: Int, @StringRes shortMsgRes: Int)

    fun showSnackbar(@StringRes msg: Int, schema: ColoredDialogFragment.ColorSchema)

    /**
     * Active sections carry full route point objects, while non-active ones are passed only as
     * strings.
     */
    fun showSections(activePoints: List<MapRoutePoint>, nonActivePoints: List<String>)

    fun setOffsets(top: Float, bottom: Float)

    fun showEmpty()

    fun showRetry()

    fun setAlpha(alpha: Float)

}
