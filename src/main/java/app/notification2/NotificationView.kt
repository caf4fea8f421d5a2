/*
 * Draws a timed notification from constructor values. createView inflates the layout and then
 * bindViews fills in the container, main text, description, icon and symbol icon. When an
 * accessibility id is set, it becomes the container's content description as it stands and is
 * formatted into string resources for the texts and the icon. Duration, priority and data go to
 * TimedNotification.
 */
package app.notification2

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.notification.TimedNotification
import resourceids.PrimaryResourceIds
import resourceids.SecondaryResourceIds
import resourceids.ViewIds
import views.ViewHelper

/**
 * Color arguments are resource IDs, resolved with ContextCompat.getColor against the inflated
 * view's context at bind time.
 */
open class NotificationView constructor(
    durationMillis: Long,
    priority: NotificationPriority,
    @DrawableRes private val iconRes: Int,
    @ColorRes private val iconColor: Int?,
    @DrawableRes private val symbolIconRes: Int,
    private val mainText: String,
    private val mainTextMaxLines: Int,
    private val descriptionText: Spannable?,
    private val descriptionMaxLines: Int,
    submitInfo: SubmitInfo?,
    @ColorRes private val bgColorRes: Int,
    @ColorRes private val textColorRes: Int,
    @ColorRes private val descriptionColorRes: Int,
    @ColorRes private val textColorActionPositiveRes: Int,
    @ColorRes private val textColorActionNegativeRes: Int,
    private val data2: Bundle?,
    private val notificationAccessibilityId: String?,
) : TimedNotification(durationMillis, priority, data2) {

    /**
     * Null until createView has run bindViews.
     */
    private var iconView: ImageView? = null
    private var firstButton: Button? = null
    private var secondButton: Button? = null
    private fun bindViews(v: View) {
        // The container takes the accessibility id unformatted as its content description.
        with(v.findViewById<LinearLayout>(ViewIds.container)) {
            notificationAccessibilityId?.let { this.contentDescription = it }
            this.setBackgroundColor(ContextCompat.getColor(this.context, bgColorRes))
        }

        with(v.findViewById<TextView>(ViewIds.mainText)) {
            notificationAccessibilityId?.let { id ->
                this.contentDescription = this.context.getString(
                    SecondaryResourceIds.mainTextAccessibility,
                    id
                )
            }
            this.text = mainText
            this.setMaxLinesIfValid(mainTextMaxLines)
            this.setTextColor(ContextCompat.getColor(this.context, textColorRes))
        }

        with(v.findViewById<TextView>(ViewIds.descriptionText)) {
            notificationAccessibilityId?.let { id ->
                this.contentDescription = this.context.getString(
                    SecondaryResourceIds.descriptionAccessibility,
                    id
                )
            }
            // A null description hides the view, so its color and line limit are applied only when
            // there is text.
            if (descriptionText != null) {
                this.text = descriptionText
                this.setMaxLinesIfValid(descriptionMaxLines)
                this.setTextColor(ContextCompat.getColor(this.context, descriptionColorRes))
            } else ViewHelper.hide(this)
        }

        v.findViewById<ImageView>(ViewIds.icon).apply {
            notificationAccessibilityId?.let { id ->
                this.contentDescription = this.context.getString(
                    SecondaryResourceIds.iconAccessibility,
                    id
                )
            }
            this.setImageResource(iconRes)
            // The tint is applied only when a color resource was given; otherwise the image keeps
            // its own colors.
            if (iconColor != null)
                this.setColorFilter(ContextCompat.getColor(this.context, iconColor))
            iconView = this
        }

        // The symbol icon gets no content description, unlike the other views.
        v.findViewById<ImageView>(ViewIds.symbolIcon).apply {
            this.setImageResource(symbolIconRes)
        }

        // Calls the overridable getIconView once every view is bound; its return value is not used
        // here.
        getIconView()
    }

    /**
     * Inflates with no parent, so the view is bound before any caller attaches it.
     */
    override fun createView(context: Context): View =
        View.inflate(context, PrimaryResourceIds.notificationLayout, null).apply {
            bindViews(this)
        }

    // -1 and other negative values leave the default line limit untouched
    private fun TextView.setMaxLinesIfValid(maxLines: Int) {
        // Example: 0 passes the check and sets maxLines to 0, and 3 sets a three-line limit.
        if (maxLines != -1 && maxLines >= 0) {
            this.maxLines = maxLines
        }
    }

    /**
     * Exposes the same Bundle that was handed to TimedNotification.
     */
    override val notificationData: Bundle?
        get() = data2


    /**
     * @return кнопка 1, в случае если она была добавлена,
     * иначе - null
     */
    fun getFirstButton(): Button? {
        return firstButton
    }

    /**
     * @return кнопка 2, в случае если она была добавлена,
     * иначе - null
     */
    fun getSecondButton(): Button? {
        return secondButton
    }

    /**
     * Subclasses can override this; the base version returns null before createView has run.
     */
    protected open fun getIconView(): ImageView? {
        return iconView
    }
}
