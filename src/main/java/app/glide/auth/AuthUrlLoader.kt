/*
 * Lets Glide load a UrlModel by turning it into a URL string plus request headers, then passing
 * both to the wrapped GlideUrl-to-InputStream loader. Models flagged as needing authorization get
 * an Authorization header with the cache key held by CacheKeyHolder, and all others use Glide's
 * default headers.
 */
package app.glide.auth

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import imageloader.CacheKeyHolder
import imageloader.UrlModel
import java.io.InputStream

class AuthUrlLoader(concreteLoader: ModelLoader<GlideUrl, InputStream>) : BaseGlideUrlLoader<UrlModel>(concreteLoader) {
    /**
     * Returning true makes this loader claim every UrlModel, whatever its fields.
     */
    override fun handles(model: UrlModel) = true
    override fun getUrl(model: UrlModel, width: Int, height: Int, options: Options): String {
        return model.urlString
    }

    override fun getHeaders(
        model: UrlModel,
        width: Int,
        height: Int,
        options: Options
    ): Headers {
        return createHeaders(model)
    }

    private fun createHeaders(model: UrlModel): Headers {
        // Models that don't need authorization get Headers.DEFAULT and no Authorization header.
        if (!model.isNeedAuthorization) return Headers.DEFAULT
        // The key is read again each time headers are created, not kept in this loader.
        val cacheKey = CacheKeyHolder.instance.cacheKey
        return LazyHeaders.Builder()
            .addHeader("Authorization", cacheKey)
            .build()
    }

    class Factory : ModelLoaderFactory<UrlModel, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<UrlModel, InputStream> {
            // Asks Glide for its GlideUrl-to-InputStream loader, which receives the URL and
            // headers built here.
            return AuthUrlLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java))
        }

        override fun teardown() = Unit
    }
}
