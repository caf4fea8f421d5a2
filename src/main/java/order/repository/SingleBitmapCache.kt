package order.repository

import app.dispatchers.IoDispatcher
import app.datasource.HostDependencies
import app.driver2.DriverApi.KeyValueStorageApi

class SingleBitmapCache(
    dispatcher: IoDispatcher,
    dataProvider: HostDependencies
) : BaseRepository(dispatcher, dataProvider), KeyValueStorageApi {

    /**
     * Holds one entry only; each putBytes replaces the previous key and bytes.
     */
    private var cachedBitmap: Pair<String, ByteArray>? = null

    override fun putBytes(key: String, value: ByteArray) {
        cachedBitmap = key to value
    }

    /**
     * A non-matching key returns null.
     */
    override fun getBytes(key: String): ByteArray? =
        if (cachedBitmap?.first == key) cachedBitmap?.second else null
}
