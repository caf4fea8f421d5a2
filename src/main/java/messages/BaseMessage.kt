/*
 * Defines the closed family of in-app messages, whose parameters all go to NotificationDefaults.
 * The defaults give a transparent icon, the standard message colours, -1 for both line limits, a
 * 10,000 ms duration and normal priority. Subclasses choose a constructor through the type of
 * their description: a null goes to the Spannable constructor and a String goes to the secondary
 * one, which wraps it.
 */
package messages

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.mocklocation.ColorRes2
import app.notification2.NotificationDefaults
import app.notification2.NotificationPriority
import app.notification2.SubmitInfo

/**
 * Only this package and module can subclass it. textColorActionPositiveRes falls back to textColor
 * because a default can read an earlier parameter, and textColorActionNegativeButton is passed on
 * as textColorActionNegativeRes. Only symbolIcon is also kept as a property.
 */
sealed class BaseMessage(
    @DrawableRes icon: Int = android.R.color.transparent,
    @ColorRes iconColor: Int? = null,
    @DrawableRes private val symbolIcon: Int = 0,
    @ColorRes bgColor: Int = ColorRes2.messageBackground,
    @ColorRes textColor: Int = ColorRes2.messageText,
    @ColorRes descriptionColor: Int = ColorRes2.messageText,
    @ColorRes textColorActionPositiveRes: Int = textColor,
    @ColorRes textColorActionNegativeButton: Int = ColorRes2.messageActionNegative,
    mainText: String,
    mainTextMaxLines: Int = -1,
    descriptionText: Spannable?,
    descriptionMaxLines: Int = -1,
    durationMillis: Long = 10_000,
    submitInfo: SubmitInfo? = null,
    data: Bundle? = null,
    priority: NotificationPriority = NotificationPriority.NORMAL
) : NotificationDefaults(
    icon = icon,
    iconColor = iconColor,
    symbolIcon = symbolIcon,
    bgColor = bgColor,
    textColor = textColor,
    descriptionColor = descriptionColor,
    textColorActionPositiveRes = textColorActionPositiveRes,
    textColorActionNegativeRes = textColorActionNegativeButton,
    mainText = mainText,
    mainTextMaxLines = mainTextMaxLines,
    descriptionText = descriptionText,
    descriptionMaxLines = descriptionMaxLines,
    durationMillis = durationMillis,
    submitInfo = submitInfo,
    data = data,
    priority = priority
) {

    /**
     * Takes a non-null String description and turns it into a SpannableString before calling the
     * primary constructor. A null argument cannot match here, so label messages that pass null use
     * the primary constructor. Every default repeats the primary one, so a default changed there
     * must be changed here as well.
     */
    constructor(
        @DrawableRes icon: Int = android.R.color.transparent,
        @ColorRes iconColor: Int? = null,
        @DrawableRes symbolIcon: Int = 0,
        @ColorRes bgColor: Int = ColorRes2.messageBackground,
        @ColorRes textColor: Int = ColorRes2.messageText,
        @ColorRes descriptionColor: Int = ColorRes2.messageText,
        @ColorRes textColorActionPositiveRes: Int = textColor,
        @ColorRes textColorActionNegativeButton: Int = ColorRes2.messageActionNegative,
        mainText: String,
        mainTextMaxLines: Int = -1,
        descriptionText: String,
        descriptionMaxLines: Int = -1,
        durationMillis: Long = 10_000,
        submitInfo: SubmitInfo? = null,
        data: Bundle? = null,
        priority: NotificationPriority = NotificationPriority.NORMAL
    ) : this(
        icon = icon,
        iconColor = iconColor,
        symbolIcon = symbolIcon,
        bgColor = bgColor,
        textColor = textColor,
        descriptionColor = descriptionColor,
        textColorActionPositiveRes = textColorActionPositiveRes,
        textColorActionNegativeButton = textColorActionNegativeButton,
        mainText = mainText,
        mainTextMaxLines = mainTextMaxLines,
        descriptionText = SpannableString.valueOf(descriptionText),
        descriptionMaxLines = descriptionMaxLines,
        durationMillis = durationMillis,
        submitInfo = submitInfo,
        data = data,
        priority = priority
    )

}
