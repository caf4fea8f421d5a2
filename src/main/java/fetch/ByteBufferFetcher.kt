package fetch

import java.nio.ByteBuffer

/**
 * A [Fetcher] that reads from a [ByteBuffer].
 */
class ByteBufferFetcher(private val data: ByteBuffer, private val options: w.m_2) : Fetcher {

    override suspend fun fetch(): ImageFetchResult {
        // Copy the bytes into a new buffer, then rewind the byte buffer.
        val source = wg.e_2()
        try {
            source.write(data)
        } finally {
            // Resets to position 0 even if the write throws, so a later fetch can read the buffer
            // again.
            data.position(0)
        }
        return SourceResult(
            source = n.q_2.a(source, options.g()),
            mimeType = null,
            dataSource = n.f_2.MEMORY
        )
    }

    class ByteBufferFetcherFactory : Fetcher.Factory<ByteBuffer> {

        override fun create(data: ByteBuffer, options: w.m_2, imageLoader: k.g_2): Fetcher {
            return ByteBufferFetcher(data, options)
        }
    }
}
