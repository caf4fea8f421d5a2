/*
 * Renders a text string into a bitmap used as a map marker icon, and supplies the shared line
 * style for sector outlines. createLabelMarker measures the text with a TextView's paint, draws it
 * centred on a bitmap sized to the measured bounds, and wraps a copy of that bitmap in
 * MarkerOptions. The bounds Rect is an instance field that every call on the same instance reuses.
 */
package map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.widget.TextView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

class MarkerLabelFactory(private val fontSize: Int = 11, private val textColor: Int = defaultColor) {
    companion object {
       val defaultBackground = Color.argb(115, 27, 176, 206)
       val defaultColor = Color.rgb(71, 188, 229)

        fun createPolylineOptions(): PolylineOptions {
            return PolylineOptions().apply {
                width(2.5f)
                color(defaultColor)
                geodesic(false)
                visible(true)
            }
        }
    }

    private val config = Bitmap.Config.ARGB_8888
    private val bounds = Rect()

    fun createLabelMarker(location: LatLng, text: String, context: Context): MarkerOptions {
        val textView = TextView(context).apply {
            setTextSize(fontSize.toFloat())
        }

        textView.paint.apply {
            color = textColor
            textAlign = Paint.Align.CENTER
        }

        textView.text = text

        // getTextBounds fills bounds with the tight pixel box of the text, and that box sets the
        // bitmap size.
        textView.paint.getTextBounds(text, 0, textView.length(), bounds)

        // Adding 2 to each side leaves a one-pixel margin, so bounds of 40x12 give a 42x14 bitmap.
        val bitmap = Bitmap.createBitmap(bounds.width() + 2, bounds.height() + 2, config)
        val canvas = Canvas(bitmap)
        // The x value is the centre because textAlign is CENTER, and the baseline sits one pixel
        // above the bottom edge.
        canvas.drawText(text, canvas.width / 2f, (canvas.height - 1).toFloat(), textView.paint)

        // The label is anchored at its bottom centre
        val markerOptions = MarkerOptions()
            .position(location)
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap.copy(config, false)))
            .anchor(0.5f, 1f)

        // The icon was built from a copy, so this bitmap can be recycled.
        bitmap.recycle()
        return markerOptions
    }
}
