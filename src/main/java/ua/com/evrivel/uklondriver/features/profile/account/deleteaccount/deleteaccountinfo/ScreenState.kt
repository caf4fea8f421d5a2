/*
 * Holds the state rendered by the info screen: a progress flag, a title resource and a list of
 * text points.
 */
package ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountinfo

import androidx.annotation.StringRes
import app.mvi.HasProgress

data class ScreenState(
    override val progress: Boolean = false,
    @StringRes val infoTitleRes: Int = -1,
    val points: List<Point> = emptyList()
) : HasProgress {
    /**
     * A point shows a string resource and may carry one optional link.
     */
    data class Point(
        @StringRes val pointRes: Int,
        val link: Link? = null
    )

    data class Link(
        val link: String,
        @StringRes val linkDescriptionRes: Int
    )
}
