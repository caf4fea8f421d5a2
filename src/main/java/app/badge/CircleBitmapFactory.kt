/*
 * Draws a square bitmap holding a filled circle badge, with either centered text or a smaller
 * inner dot of the badge content color. The sizes come in as dp and are scaled by the display
 * density. The extension function does the drawing, and two private helpers build anti-aliased
 * paints from color resources. The object forwards to the extension unchanged.
 */
package app.badge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import app.mocklocation.ColorRes2

fun Context.createCircleBitmap(
    text: String?,
    @ColorRes bgColorRes: Int,
    @ColorRes textColorRes: Int?,
    bitmapSize: Int,
    contentSize: Int,
): Bitmap {
    // The dp size is scaled and truncated, so 24 at density 2.75 gives a 66 by 66 pixel bitmap.
    val realBitmapSize = (bitmapSize * resources.displayMetrics.density).toInt()

    val bitmap = Bitmap.createBitmap(realBitmapSize, realBitmapSize, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val bgPaint = createBackgroundPaint(this, bgColorRes)
    // The radius is half the width, so the circle touches all four edges and the corners stay
    // transparent.
    canvas.drawCircle(
        bitmap.width / 2f,
        bitmap.height / 2f,
        bitmap.width / 2f,
        bgPaint
    )

    if (text != null) {
        // A null text color falls back to the badge content color, the same color the inner dot
        // uses when there is no text.
        val textPaint = createTextPaint(
            context = this,
            textColorRes = textColorRes ?: ColorRes2.badgeContent,
            contentSize = contentSize
        )

        // The x is the center because the paint aligns text to the center. The y baseline moves
        // down by half of ascent plus descent (ascent is negative), so with ascent -10 and descent
        // 3 on a 66 pixel canvas the baseline is 33 + 3.5 = 36.5, truncated to 36.
        canvas.drawText(
            text,
            (canvas.width / 2).toFloat(),
            (canvas.height / 2 - ((textPaint.descent() + textPaint.ascent()) / 2)).toInt()
                .toFloat(),
            textPaint
        )
    } else {
        // Without text, draw a small inner circle in the center
        val paint = createBackgroundPaint(this, ColorRes2.badgeContent)
        // The dot radius is a fifth of the width, so a 66 pixel bitmap gets a 13.2 pixel dot.
        canvas.drawCircle(
            bitmap.width / 2f,
            bitmap.height / 2f,
            bitmap.width / 5f,
            paint
        )
    }
    return bitmap
}

private fun createBackgroundPaint(context: Context, @ColorRes bgColorRes: Int): Paint {
    val paint = Paint()
    paint.style = Paint.Style.FILL
    paint.color = ResourcesCompat.getColor(
        context.resources,
        bgColorRes,
        null
    )
    paint.isAntiAlias = true
    return paint
}

private fun createTextPaint(
    context: Context,
    @ColorRes textColorRes: Int,
    contentSize: Int,
): Paint {
    val scale = context.resources.displayMetrics.density
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // The text size is given in dp and turned into pixels with the same density as the bitmap.
    paint.textSize = contentSize * scale
    paint.color = ResourcesCompat.getColor(
        context.resources,
        textColorRes,
        null
    )
    paint.textAlign = Paint.Align.CENTER
    return paint
}

/** [createCircleBitmap] with the context passed first, as the map and overlay code call it. */
object CircleBitmapFactory {
    fun createCircleBitmap(
        context: Context,
        text: String?,
        @ColorRes bgColorRes: Int,
        @ColorRes textColorRes: Int?,
        bitmapSize: Int,
        contentSize: Int,
    ): Bitmap = context.createCircleBitmap(text, bgColorRes, textColorRes, bitmapSize, contentSize)
}
