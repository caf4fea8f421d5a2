package fetch

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * A [Fetcher] that uses a [Drawable] as the data source.
 */
class DrawableFetcher(private val data: Drawable, private val options: w.m_2) : Fetcher {

    override suspend fun fetch(): ImageFetchResult {
        // Short circuit if we can't sample the [Drawable].
        val isSampled = b0.j.u(data)
        // Drawables that cannot be sampled are returned unchanged, with isSampled false.
        if (!isSampled) {
            return DrawableResult(
                drawable = data,
                isSampled = isSampled,
                dataSource = n.f_2.MEMORY
            )
        }

        // Draw the drawable into a bitmap using the request options.
        val bitmap = b0.l_2.a.a(data, options.f(), options.n(), options.m(), options.c())
        val resources = options.g().resources
        // The redrawn bitmap is flagged as sampled because it was rendered from the request
        // options.
        return DrawableResult(
            drawable = BitmapDrawable(resources, bitmap),
            isSampled = true,
            dataSource = n.f_2.MEMORY
        )
    }

    class DrawableFetcherFactory : Fetcher.Factory<Drawable> {

        /**
         * Never returns null, so every Drawable is accepted.
         */
        override fun create(data: Drawable, options: w.m_2, imageLoader: k.g_2): Fetcher {
            return DrawableFetcher(data, options)
        }
    }
}
