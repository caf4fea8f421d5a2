/*
 * Stores up to ten HTTP/2 settings by numeric id, with a bitmask that records which ids were
 * explicitly set. Getters return a fallback for unset ids, and merge copies only the set entries
 * from another instance.
 */
package app.http2

class Http2Settings {

    /**
     * Slot i holds the value for setting id i.
     */
    private val values = IntArray(10)

    /**
     * Bit i is on once id i has been assigned.
     */
    private var presentFlags: Int = 0

    /**
     * Overwrites only the ids that are set in other. For example, if other sets id 4 and this sets
     * ids 1 and 4, this keeps id 1 and takes id 4 from other.
     */
    fun merge(other: Http2Settings) {
        for (i in 0..9) {
            if (other.isSet(i)) {
                set(i, other.get(i))
            }
        }
    }

    operator fun set(id: Int, value: Int): Http2Settings {
        // Out-of-range ids are ignored without error and leave the flags unchanged.
        if (id < 0 || id >= values.size) return this
        presentFlags = presentFlags or (1 shl id)
        values[id] = value
        return this
    }

    /**
     * Does not check presence, so an unset id yields 0.
     */
    operator fun get(id: Int) = values[id]

    val headerTableSize: Int
        get() = if ((presentFlags and (1 shl 1)) != 0) {
            values[1]
        } else {
            -1
        }

    val initialWindowSize: Int
        get() = if ((presentFlags and (1 shl 7)) != 0) {
            values[7]
        } else {
            65535
        }

    fun getMaxConcurrentStreams(): Int {
        return if ((presentFlags and (1 shl 4)) != 0) {
            values[4]
        } else {
            Int.MAX_VALUE
        }
    }

    fun getMaxFrameSize(defaultValue: Int): Int {
        return if ((presentFlags and (1 shl 5)) != 0) {
            values[5]
        } else defaultValue
    }

    fun isSet(id: Int) = presentFlags and (1 shl id) != 0

    /**
     * Counts set ids. With ids 1 and 7 set, the mask is 130 and the result is 2.
     */
    fun size() = Integer.bitCount(presentFlags)

    companion object
}
