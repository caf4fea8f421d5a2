/*
 * Lets callers attach a dismiss listener through setDismissListener, which hands it unchanged to
 * SwipeDismissBehavior's setListener.
 */
package ua.com.evrivel.core.notification.utils

import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior

/** Swipe-to-dismiss behaviour for a notification view. */
open class SwipeFixed<V : View> : SwipeDismissBehavior<V>() {
    fun setDismissListener(listener: OnDismissListener) = setListener(listener)
}
