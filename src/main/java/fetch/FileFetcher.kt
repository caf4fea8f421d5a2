/*
 * Reads a File as a disk-sourced SourceResult and guesses its MIME type from the file extension.
 */
package fetch

import android.webkit.MimeTypeMap
import java.io.File

/**
 * A [Fetcher] that reads from a [File].
 */
class FileFetcher(private val data: File) : Fetcher {

    override suspend fun fetch(): ImageFetchResult {
        // MimeTypeMap returns null for an unknown or empty extension, so mimeType can be null
        // here.
        return SourceResult(
            source = n.q_2.d(wg.q0_2.a_2.d(wg.q0_2.b, data, false, 1, null), null, null, null, 14, null),
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(data.extension),
            dataSource = n.f_2.DISK
        )
    }

    class FileFetcherFactory : Fetcher.Factory<File> {
        /**
         * The options and imageLoader are ignored, so every File gets a fetcher.
         */
        override fun create(data: File, options: w.m_2, imageLoader: k.g_2): Fetcher {
            return FileFetcher(data)
        }
    }
}
