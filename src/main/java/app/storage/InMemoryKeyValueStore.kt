package app.storage

/** Keeps the pair in memory for the process, e.g. the country code and number of a phone change. */
class InMemoryKeyValueStore : KeyValueStore {
    private var key = ""
    private var value = ""

    override fun getKey() = key

    override fun setKey(key: String) {
        this.key = key
    }

    override fun getValue() = value

    override fun setValue(value: String) {
        this.value = value
    }
}
