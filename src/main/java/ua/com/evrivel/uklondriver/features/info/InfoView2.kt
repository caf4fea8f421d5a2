/*
 * Declares the screen operations a presenter drives through MvpView. Each operation names its
 * icon, text or colour by Android resource id, so the caller never handles views directly.
 * InfoActivity implements it, and the defaults declared here apply when a caller leaves out the
 * toolbar mode or the prefix colour.
 */
package ua.com.evrivel.uklondriver.features.info

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import mvp.MvpView
import ua.com.evrivel.uklondriver.R

interface InfoView2 : MvpView {
    fun setupToolbar(
        @StringRes titleRes: Int,
        isStreetHail: Boolean = false,
    )

    fun showImageAndText(
        @DrawableRes imageRes: Int,
        @StringRes textRes: Int,
    )

    fun showSpannedInfo(
        prefix: String,
        @ColorRes prefixColorRes: Int,
    )

    fun showInfoPanel2(
        prefix: String,
        @StringRes valueStyleRes: Int,
        @ColorRes prefixColorRes: Int = R.color.whiteText,
    )

    fun showIconAndMessage(
        @DrawableRes iconRes: Int,
        @StringRes messageRes: Int,
    )

    fun showPrefixedValue(
        prefix: String,
        value: String,
        @ColorRes prefixColorRes: Int,
    )

    fun showInfoPanel3(
        prefix: String,
        @StringRes valueStyleRes: Int,
        @ColorRes prefixColorRes: Int = R.color.whiteText,
    )

    fun showIconWithHeading(
        @DrawableRes iconRes: Int,
        @StringRes headingRes: Int,
    )

    fun showIconWithDetail(
        @DrawableRes iconRes: Int,
        @StringRes textRes: Int,
    )

    fun showInfoPanel1(
        prefix: String,
        @StringRes valueStyleRes: Int,
        @ColorRes prefixColorRes: Int = R.color.whiteText,
    )

    fun showPrefixedFormatted(
        prefix: String,
        @StringRes labelStyleRes: Int,
        value: String,
        @ColorRes prefixColorRes: Int,
    )

    fun showFooter(
        @StringRes footnoteRes: Int,
    )

    fun showHighlightedText(
        @StringRes messageRes: Int,
    )

    /**
     * Only reveals the button; its clicks reach the presenter through onInfoButtonClicked.
     */
    fun showButton()
}
