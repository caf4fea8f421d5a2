/*
 * A RecyclerView whose onTouchEvent always returns false, so RecyclerView's own touch handling
 * never runs there and every touch reaching it is reported as unconsumed.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 1)
class InactiveRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    override fun onTouchEvent(e: MotionEvent) = false
}
