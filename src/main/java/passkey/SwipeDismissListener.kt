package passkey

import com.google.android.material.behavior.SwipeDismissBehavior

/** A swipe-dismiss listener that only reports the dismissed view. */
abstract class SwipeDismissListener : SwipeDismissBehavior.OnDismissListener {
    override fun onDragStateChanged(state: Int) {}
}
