/*
 * Registers a loader with Glide so that UrlModel images are fetched as InputStreams through
 * AuthUrlLoader, after any loaders already registered for that model type.
 */
package app.glide.auth

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import imageloader.UrlModel
import java.io.InputStream

class AuthGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        registry.append(
            UrlModel::class.java,
            InputStream::class.java,
            AuthUrlLoader.Factory()
        )
    }
}
