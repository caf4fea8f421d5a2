/*
 * A Glide model for a URL whose data-class equality covers both the URL string and the
 * authorization flag.
 */
package imageloader

data class UrlModel(val urlString: String, val isNeedAuthorization: Boolean) {
    override fun toString(): String =
            "Model(urlString=$urlString, isNeedAuthorization=$isNeedAuthorization)"
}
