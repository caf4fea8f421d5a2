package ui.statusview

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.locale.getStringSafe
import app.theme2.SnackbarWrapper

/**
 * Shows the dequeue reason in the info box and changes its background.
 *
 * @param dequeueReason to bind
 * @return bound view
 */
fun SnackbarWrapper.showDequeueReason(dequeueReason: String): SnackbarWrapper {
    // Text and background are set together, so the box never shows this reason over an earlier
    // state's background. This is the only binder here that uses the error background.
    view.findViewById<TextView>(2131297859).text = dequeueReason
    val infoBoxLayout = view.findViewById<ConstraintLayout>(2131297343)
    infoBoxLayout.background = infoBoxLayout.context.getDrawable(R.drawable.bg_snackbar_error)
    return this
}

/**
 * Sets a sector message and settings button.
 *
 * @param sectorName to bind to sector message
 * @param listener to bind settings button
 * @return bound view
 */
fun SnackbarWrapper.bindSector(
    sectorName: String,
    listener: () -> Unit
): SnackbarWrapper {
    val sectorMessageView = view.findViewById<TextView>(2131297860)
    // The template receives sectorName through String.format, so it should hold exactly one
    // placeholder for it.
    sectorMessageView.text =
        sectorMessageView.context.getStringSafe(R.string.sda_snackbar_message).format(sectorName)
    val settingsButtonView = view.findViewById<TextView>(2131296782)
    settingsButtonView.text = settingsButtonView.context.getStringSafe(R.string.settings)
    // setOnClickListener replaces any earlier listener, so binding again keeps only the latest
    // one.
    settingsButtonView.setOnClickListener { listener.invoke() }
    return this
}

/**
 * Shows the rejection reason in the info box and changes its background.
 *
 * @param rejectionReason to bind
 * @return bound view
 */
fun SnackbarWrapper.showRejectionReason(rejectionReason: String): SnackbarWrapper {
    view.findViewById<TextView>(2131297859).text = rejectionReason
    val infoBoxLayout = view.findViewById<ConstraintLayout>(2131297343)
    infoBoxLayout.background = infoBoxLayout.context.getDrawable(R.drawable.bg_snackbar_success)
    return this
}

/**
 * Sets waiting status
 *
 * @return bound view
 */
fun SnackbarWrapper.showWaiting(): SnackbarWrapper {
    val infoBoxMessageView = view.findViewById<TextView>(2131297859)
    infoBoxMessageView.text = infoBoxMessageView.context.getStringSafe(R.string.status_view_waiting)
    val infoBoxLayout = view.findViewById<ConstraintLayout>(2131297343)
    infoBoxLayout.background = infoBoxLayout.context.getDrawable(R.drawable.bg_snackbar_success)
    // Returning the same wrapper, as every binder here does, lets calls be chained.
    return this
}

/**
 * Sets inactive status
 *
 * @return bound view
 */
fun SnackbarWrapper.showInactive(): SnackbarWrapper {
    val infoBoxMessageView = view.findViewById<TextView>(2131297859)
    infoBoxMessageView.text = infoBoxMessageView.context.getStringSafe(R.string.status_view_inactive)
    val infoBoxLayout = view.findViewById<ConstraintLayout>(2131297343)
    infoBoxLayout.background = infoBoxLayout.context.getDrawable(R.drawable.bg_snackbar_success)
    return this
}
