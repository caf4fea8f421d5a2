/*
 * Overlay states: either none, or a high-demand overlay that may carry raw KML bytes.
 */
package app.main.state

sealed class OverlaysState {

    data object None : OverlaysState()

    data class HighDemandAres(
        val kmlByteArray: ByteArray? = null,
    ) : OverlaysState() {

        /**
         * A data class compares arrays by reference, so equality is overridden to compare the KML
         * bytes by content; two nulls are equal, and null never equals a present array.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is HighDemandAres) {
                return false
            }

            if (kmlByteArray != null) {
                if (other.kmlByteArray == null) {
                    return false
                }

                if (!kmlByteArray.contentEquals(other.kmlByteArray)) {
                    return false
                }
            } else if (other.kmlByteArray != null) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // Matches equals: content-based hash, with a null array hashing to 0.
            return kmlByteArray?.contentHashCode() ?: 0
        }
    }
}
