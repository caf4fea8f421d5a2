package order.repository

import app.coroutines.IoDispatcher
import app.datasource.HostDependencies
import app.driver2.DriverApi.KeyValueStorageApi

class SingleBitmapCache(
    dispatcher: IoDispatcher,
    dataProvider: HostDependencies
) : BaseRepository(dispatcher, dataProvider), KeyValueStorageApi {

    /**
     * Holds one entry only; each storeBitmap replaces the previous key and bytes.
     */
    private var cachedBitmap: Pair<String, ByteArray>? = null

    override fun storeBitmap(key: String, bitmap: ByteArray) {
        cachedBitmap = key to bitmap
    }

    /**
     * A null or non-matching key returns null.
     */
    override fun loadBitmap(key: String?): ByteArray? =
        if (key != null && (cachedBitmap?.first == key)) cachedBitmap?.second else null
}
