/*
 * Describes one message entry: its id, optional title and text, send time in milliseconds, a view
 * status, an optional tag and an optional image. The image carries a URL, an error resource and
 * two Lottie resources for dark and light themes. The outer class and the nested Image both
 * compare, hash and print field by field. MessageItem's equals and hashCode call Image's for the
 * image field, so two messages match only when their images match as well.
 */
package app.ui.components

import app.domain.ViewStatus

class MessageItem(
    val id: String,
    val title: String?,
    val message: String?,
    val sentAtMillis: Long?,
    val status: ViewStatus,
    val image: Image?,
    val tag: String?
) {

    class Image(
        val imageUrl: String,
        val errorResId: Int,
        val lottieAnimationDarkResId: Int,
        val lottieAnimationLightResId: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image) return false

            if (imageUrl != other.imageUrl) return false
            if (errorResId != other.errorResId) return false
            if (lottieAnimationDarkResId != other.lottieAnimationDarkResId) return false
            if (lottieAnimationLightResId != other.lottieAnimationLightResId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = imageUrl.hashCode()
            // Resource ids are plain Ints, so they are folded in directly instead of through
            // hashCode.
            result = 31 * result + errorResId
            result = 31 * result + lottieAnimationDarkResId
            result = 31 * result + lottieAnimationLightResId
            return result
        }

        override fun toString(): String {
            return "Image(imageUrl=$imageUrl, errorResId=$errorResId, lottieAnimationDarkResId=$lottieAnimationDarkResId, lottieAnimationLightResId=$lottieAnimationLightResId)"
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (sentAtMillis != other.sentAtMillis) return false
        if (status != other.status) return false
        // Uses Image.equals, not identity, so two separately built images with the same four
        // values count as equal; null equals only null.
        if (image != other.image) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        // A null time hashes as 0, while equals still separates null from any actual time.
        result = 31 * result + (sentAtMillis?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageItem(id=$id, title=$title, message=$message, sentAtMillis=$sentAtMillis, status=$status, image=$image, tag=$tag)"
    }

}
