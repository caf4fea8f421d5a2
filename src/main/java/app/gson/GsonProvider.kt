/*
 * Builds one Gson with EnumFallbackTypeAdapterFactory registered and caches it. Every read of gson
 * goes through createOrGetGson, which returns the cached instance once it exists.
 */
package app.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ua.com.evrivel.uklondriver.base.data.utils.gson.EnumFallbackTypeAdapterFactory

object GsonProvider {

    val gson: Gson
        get() = createOrGetGson()

    private var instance: Gson? = null

    private fun createOrGetGson(): Gson {
        return instance ?: createGson()
    }

    private fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapterFactory(EnumFallbackTypeAdapterFactory())
            .create()
            .also { instance = it }
    }
}
