package app.storage

/**
 * Both properties are var, so implementations must accept writes to key and value.
 */
interface KeyValueStore {
    var key: String
    var value: String
}
