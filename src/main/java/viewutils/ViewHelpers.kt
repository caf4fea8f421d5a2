package viewutils

import android.view.LayoutInflater
import android.view.View

fun View.disable() {
    isEnabled = false
}

fun View.enable() {
    isEnabled = true
}

fun View.layoutInflaterOf(): LayoutInflater = LayoutInflater.from(context)

@JvmName("layoutInflaterOfWithView")
fun layoutInflaterOf(view: View): LayoutInflater = LayoutInflater.from(view.context)
