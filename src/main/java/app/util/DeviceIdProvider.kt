package app.util

import java.util.UUID

object DeviceIdProvider {
    /**
     * These sentinel values, along with blank strings, are rejected as device ids.
     */
    private const val NULL_UUID = "0000-0000"
    private const val NIL_UUID_STANDARD = "00000000-0000-0000-0000-000000000000"

    // Derives a stable id from ANDROID_ID; falls back to a random UUID when that is missing or invalid.
    fun getDeviceId(platform: DevicePlatform): String =
        runCatching { deriveDeviceId(platform) }
            .getOrDefault("")
            .takeUnless { it.isInvalidId() }
            ?: generateRandomId()

    private fun deriveDeviceId(platform: DevicePlatform): String {
        val androidId = platform.getAndroidId()
        // A null or empty ANDROID_ID throws here. getDeviceId catches this and falls back to a
        // random id.
        require(!androidId.isNullOrEmpty()) { "Failed to retrieve ANDROID_ID" }
        // This is a name-based UUID, so the same ANDROID_ID always yields the same id.
        return UUID.nameUUIDFromBytes(androidId.toByteArray()).toString()
    }

    fun CharSequence?.isInvalidId() =
        isNullOrBlank() || this == NIL_UUID_STANDARD || this == NULL_UUID

    /**
     * The result differs on every call, so the fallback id is stable only if the caller stores it.
     */
    fun generateRandomId(): String = UUID.randomUUID().toString()
}
