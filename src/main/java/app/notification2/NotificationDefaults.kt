/*
 * Gives NotificationView defaults so that callers set only what differs. The defaults are a
 * transparent color resource for both icons, shared color IDs, -1 line limits that keep the view's
 * own limit, a ten-second duration and normal priority. mainText and descriptionText have no
 * default and must always be passed.
 */
package app.notification2

import android.os.Bundle
import android.text.Spannable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import resourceids.DefaultColorIds

/**
 * Arguments go positionally into NotificationView in its own order, which differs from this list.
 * The positive-action color defaults to whatever textColor was given.
 */
open class NotificationDefaults constructor(
    @DrawableRes icon: Int = android.R.color.transparent,
    @ColorRes iconColor: Int? = null,
    @DrawableRes symbolIcon: Int = android.R.color.transparent,
    @ColorRes bgColor: Int = DefaultColorIds.background,
    @ColorRes textColor: Int = DefaultColorIds.text,
    @ColorRes descriptionColor: Int = DefaultColorIds.text,
    @ColorRes textColorActionPositiveRes: Int = textColor,
    @ColorRes textColorActionNegativeRes: Int = DefaultColorIds.negativeAction,
    mainText: String,
    mainTextMaxLines: Int = -1,
    descriptionText: Spannable?,
    descriptionMaxLines: Int = -1,
    durationMillis: Long = 10000L,
    submitInfo: SubmitInfo? = null,
    data: Bundle? = null,
    priority: NotificationPriority = NotificationPriority.NORMAL,
    notificationAccessibilityId: String? = null,
) : NotificationView(
    durationMillis,
    priority,
    icon,
    iconColor,
    symbolIcon,
    mainText,
    mainTextMaxLines,
    descriptionText,
    descriptionMaxLines,
    submitInfo,
    bgColor,
    textColor,
    descriptionColor,
    textColorActionPositiveRes,
    textColorActionNegativeRes,
    data,
    notificationAccessibilityId
)
