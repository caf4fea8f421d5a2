package app.glide.auth

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import imageloader.UrlModel
import java.io.InputStream

class AuthGlideModule : m1.c_2() {
    override fun a(context: Context, glide: Glide, registry: Registry) {
        super.a(context, glide, registry)
        // Pairs UrlModel with InputStream so that these models are read through AuthUrlLoader.
        registry.r(
            UrlModel::class.java,
            InputStream::class.java,
            AuthUrlLoader.Factory()
        )
    }
}
