/*
 * Wraps Gson's next enum adapter: writes pass straight through, and reads parse the value to a
 * tree, try that adapter first, then use the fallback constant.
 */
package ua.com.evrivel.uklondriver.base.data.utils.gson

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads an enum value that no constant names as the constant serialized as
 * "unknown_default_open_api", where the enum has one; otherwise Gson's own reading stands.
 */
class EnumFallbackTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!type.rawType.isEnum) return null
        // Skipping this factory keeps Gson from handing back this same adapter again.
        val delegate = gson.getDelegateAdapter(this, type)
        @Suppress("UNCHECKED_CAST")
        val fallback = (type.rawType.enumConstants as Array<T>)
            .firstOrNull { delegate.toJsonTree(it).asString == FALLBACK_NAME }
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

            override fun read(reader: JsonReader): T? {
                val json = JsonParser.parseReader(reader)
                // A JSON null stays null; a name no constant has, such as "bike", reads as null
                // from Gson's enum adapter and so becomes the fallback, or stays null when the
                // enum has none.
                return delegate.fromJsonTree(json) ?: fallback.takeUnless { json.isJsonNull }
            }
        }
    }

    private companion object {
        const val FALLBACK_NAME = "unknown_default_open_api"
    }
}
