package graphics

import android.graphics.Bitmap
import app.theme2.toJpegBytes

/** A document photo as the bytes the temp image store keeps: full-quality JPEG. */
fun Bitmap.toByteArray(): ByteArray = toJpegBytes()

fun Bitmap.compressBitmap(): ByteArray = toJpegBytes()

@JvmName("compressBitmapOf")
fun compressBitmap(bitmap: Bitmap): ByteArray = bitmap.toJpegBytes()
