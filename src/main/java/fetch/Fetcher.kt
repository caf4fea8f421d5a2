package fetch

/**
 * Fetches image data.
 */
interface Fetcher {

    /**
     * Return the [ImageFetchResult] for the image.
     */
    suspend fun fetch(): ImageFetchResult

    /**
     * A interface for creating new instances of [Fetcher]s.
     */
    interface Factory<T : Any> {

        /**
         * Create a new [Fetcher] instance if [Fetcher] can handle [data].
         * Otherwise, return null.
         */
        fun create(data: T, options: w.m_2, imageLoader: k.g_2): Fetcher?
    }
}
