/*
 * Renders a string as a QR code bitmap with ZXing. The text is encoded into a BitMatrix, each
 * module becomes a foreground or background color, and the colors are copied into an ARGB_8888
 * bitmap. Blank content gives no bitmap at all.
 */
package app.common

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

internal object QrBitmapFactory {

    /**
     * Fills a row-major array at index y * width + x. For example, with width 4, the pixel (1, 2)
     * lands at index 9. A null matrix makes every pixel the background color.
     */
    private fun BitMatrix?.toColorArray(
        width: Int,
        height: Int,
        color: Int,
        backgroundColor: Int,
    ): IntArray {
        return IntArray(width * height).apply {
            for (x in 0 until width) {
                for (y in 0 until height) {
                    this[y * width + x] = if (this@toColorArray?.get(x, y) == true) {
                        color
                    } else {
                        backgroundColor
                    }
                }
            }
        }
    }

    fun createQrBitmap(
        content: String,
        sizePx: Int,
        paddingPx: Int,
        color: Int,
        backgroundColor: Int,
    ): Bitmap? {
        if (content.isBlank()) return null
        // An encoding failure still yields a bitmap filled with the background color
        val matrix = try {
            QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                sizePx,
                sizePx,
                mapOf(EncodeHintType.MARGIN to paddingPx),
            )
        } catch (e: WriterException) {
            null
        }
        // Uses the matrix's own dimensions, falling back to sizePx only when encoding failed.
        val width = matrix?.width ?: sizePx
        val height = matrix?.height ?: sizePx
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(matrix.toColorArray(width, height, color, backgroundColor), 0, width, 0, 0, width, height)
        }
    }
}
