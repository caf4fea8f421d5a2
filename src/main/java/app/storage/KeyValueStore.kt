package app.storage

/**
 * One stored pair; implementations must accept writes to both the key and the value.
 */
interface KeyValueStore {
    fun getKey(): String
    fun setKey(key: String)
    fun getValue(): String
    fun setValue(value: String)
}
