/*
 * Wraps an in-memory Bitmap in a BitmapDrawable using the context's resources, with no decoding or
 * sampling.
 */
package fetch

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

/**
 * A [Fetcher] that uses a [Bitmap] as the data source.
 */
class BitmapFetcher(private val data: Bitmap, private val options: w.m_2) : Fetcher {

    override suspend fun fetch(): ImageFetchResult {
        val resources = options.g().resources
        // isSampled is always false and the source is always MEMORY, because the bitmap is used as
        // given.
        return DrawableResult(
            drawable = BitmapDrawable(resources, data),
            isSampled = false,
            dataSource = n.f_2.MEMORY
        )
    }

    class BitmapFetcherFactory : Fetcher.Factory<Bitmap> {

        override fun create(data: Bitmap, options: w.m_2, imageLoader: k.g_2): Fetcher {
            return BitmapFetcher(data, options)
        }
    }
}
