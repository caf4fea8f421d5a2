/*
 * Renders a route's sectors as one line of text in an inflated layout. A single point shows its
 * own sector, while two or more points show the first and last sectors joined by an arrow icon.
 * The arrow is an ImageSpan laid over an arrow character inside the text. It is sized to the font
 * ascent and shifted while drawing so it lines up on wrapped lines. setSectors rebuilds the whole
 * text on each call.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.common.TaxIdUtils
import databinding.SectorsBinding
import locale.getStringSafe
import app.order5.RoutePoint
import app.mocklocation.Drawables
import app.mocklocation.StringRes2

class SectorsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = SectorsBinding.inflate(LayoutInflater.from(context), this, true)

    private fun buildSectorsText(routePoints: List<RoutePoint>): CharSequence {
        // An empty list gives empty text. A single point is shown without the no-sector fallback,
        // and middle points are never shown.
        return when (routePoints.size) {
            0 -> ""
            1 -> TaxIdUtils.titleCaseWords(routePoints.first().sector).toString()
            else -> {
                // A null or empty sector is replaced by the localized no-sector text, so each side
                // of the arrow always has a label.
                val firstPointSector = TaxIdUtils.titleCaseWords(routePoints.first().sector)
                    .takeUnless { it.isNullOrEmpty() } ?: context.getStringSafe(StringRes2.noSector)
                val lastPointSector = TaxIdUtils.titleCaseWords(routePoints.last().sector)
                    .takeUnless { it.isNullOrEmpty() } ?: context.getStringSafe(StringRes2.noSector)

                SpannableStringBuilder().also {
                    it.append(firstPointSector)
                    it.append(createArrowText(ContextCompat.getDrawable(context, Drawables.arrow)!!))
                    it.append(lastPointSector)
                }
            }
        }
    }

    private fun createArrowText(arrow: Drawable): SpannableString {
        val arrowSymbol = '\u2192'
        // The ascent is negative, so negating it gives the height above the baseline. The drawable
        // becomes a square of that size; for example, an ascent of -28 gives 28 by 28.
        val targetHeight = -binding.tvOrderSectors.paint.ascent().toInt()
        arrow.setBounds(0, 0, targetHeight, targetHeight)
        // The span covers only index 1, the arrow between two spaces, so the spaces stay as
        // padding around the icon.
        return SpannableString(" %s ".format(arrowSymbol)).apply {
            setSpan(ArrowSpan(arrow, binding.tvOrderSectors, arrowSymbol), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun setSectors(routePoints: List<RoutePoint>) {
        binding.tvOrderSectors.text = buildSectorsText(routePoints)
    }

    private class ArrowSpan(
            d: Drawable,
            private val textView: TextView,
            private val arrowSymbol: Char,
    ) : ImageSpan(d, ALIGN_BOTTOM) {
        override fun draw(
                canvas: Canvas,
                text: CharSequence,
                start: Int,
                end: Int,
                x: Float,
                top: Int,
                y: Int,
                bottom: Int,
                paint: Paint,
        ) {
            val drawable = drawable
            canvas.save()
            // Puts the drawable's bottom on the line bottom, then lifts it by half the descent.
            var translationY: Int = bottom - drawable.bounds.bottom
            translationY -= paint.fontMetricsInt.descent / 2
            // Non-last lines are also lifted by lineSpacingExtra. The line is found from the first
            // arrow character's offset in the TextView layout.
            if (lineOfArrow(text) < lastLineIndex()) {
                translationY -= textView.lineSpacingExtra.toInt()
            }
            canvas.translate(x, translationY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }

        private fun lastLineIndex() = textView.lineCount - 1

        private fun lineOfArrow(text: CharSequence): Int {
            val arrowOffset = text.toString().indexOf(arrowSymbol)
            return textView.layout.getLineForOffset(arrowOffset)
        }
    }

    companion object {
        const val SECTOR_LIMIT = 8
    }
}
