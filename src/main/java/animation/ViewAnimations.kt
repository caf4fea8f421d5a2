package animation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Shows the view, taking its alpha from 0 to 1 over [duration] ms. */
fun View.fadeIn(duration: Long) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}

/** Smoothly scrolls to the last item after [delay] ms. */
fun RecyclerView.scrollToEndWithAnim(delay: Long) {
    postDelayed({
        val count = adapter?.itemCount ?: 0
        if (count > 0) smoothScrollToPosition(count - 1)
    }, delay)
}
