/*
 * Fetch result holding a ready Drawable, whether it was sampled, and where it came from.
 */
package fetch

import android.graphics.drawable.Drawable

/**
 * The result of a [Fetcher] that produced a [Drawable].
 */
class DrawableResult(
    val drawable: Drawable,
    val isSampled: Boolean,
    val dataSource: n.f_2
) : ImageFetchResult() {

    override fun equals(other: Any?) =
        this === other || other is DrawableResult &&
            drawable == other.drawable &&
            isSampled == other.isSampled &&
            dataSource == other.dataSource

    /**
     * Combines the three fields in declaration order with multiplier 31, matching the fields
     * equals compares.
     */
    override fun hashCode() = 31 * (31 * drawable.hashCode() + isSampled.hashCode()) +
        dataSource.hashCode()
}
