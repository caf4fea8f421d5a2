/*
 * Builds a RecyclerView divider decoration that uses the given drawable when it resolves and
 * otherwise keeps the decoration's default divider.
 */
package app.theme2

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import app.mocklocation.Drawables

fun createDivider(context: Context, @DrawableRes drawable: Int = Drawables.divider): DividerItemDecoration {
	return DividerItemDecoration(
		context,
		DividerItemDecoration.HORIZONTAL
	).apply {
		ContextCompat.getDrawable(context, drawable)?.let { setDrawable(it) }
	}
}
