// Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves: the app loads avatars through it.
package com.stfalcon.chatkit.commons

import android.widget.ImageView

fun interface ImageLoader {
    fun loadImage(imageView: ImageView?, url: String?, payload: Any?)
}
