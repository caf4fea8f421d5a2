/*
 * Opens an asset file named by a Uri's path and wraps the stream as a disk-sourced SourceResult.
 * The MIME type is looked up from the path. Its factory creates a fetcher only for Uris that
 * b0.j.q accepts.
 */
package fetch

import android.net.Uri
import android.webkit.MimeTypeMap

/**
 * A [Fetcher] that reads the image for an asset [Uri] from the app's assets.
 */
class AssetUriFetcher(
    private val data: Uri,
    private val options: w.m_2
) : Fetcher {

    override suspend fun fetch(): ImageFetchResult {
        // The first path segment is dropped, so segments [x, images, a.png] become the asset path
        // "images/a.png".
        val path = data.pathSegments.drop(1).joinToString("/")
        return SourceResult(
            source = n.q_2.b(
                wg.k0_2.c(wg.k0_2.j(options.g().assets.open(path))),
                options.g(),
                n.a_2(path)
            ),
            mimeType = b0.j.j(MimeTypeMap.getSingleton(), path),
            dataSource = n.f_2.DISK
        )
    }

    class AssetUriFetcherFactory : Fetcher.Factory<Uri> {

        override fun create(data: Uri, options: w.m_2, imageLoader: k.g_2): Fetcher? {
            // Returning null means this factory declines the Uri.
            return if (b0.j.q(data)) AssetUriFetcher(data, options) else null
        }
    }
}
