/*
 * Object wrappers let a caller reach extension helpers by name on an object. Each member forwards
 * straight to the matching extension or stdlib call, except titleCaseWords, which splits on single
 * spaces and capitalises every piece. SpanTextUtils does the same for two span helpers.
 */
package app.common

/** The string helpers of StringUtils.kt, called as `StringUtils.x(value, …)`. */
object StringUtils {
    /**
     * The forwarders declare no return type, so each one takes whatever type its extension
     * returns.
     */
    fun removeSpaces(value: String) = value.removeSpaces()
    fun formatFloat(value: Float) = value.formatFloat()
    fun secondsToMillis(seconds: Long) = seconds.secondsToMillis()
    fun intSecondsToMillis(seconds: Int) = seconds.intSecondsToMillis()
    fun percentOfInt(value: Int, denominator: Int) = value.percentOfInt(denominator)
    fun percentOfFloat(value: Float, denominator: Float) = value.percentOfFloat(denominator)
    fun capitalizeFirst(value: String) = value.capitalizeFirst()
    fun extractWordAfterColon(value: String?) = value.extractWordAfterColon()
    fun formatThousandths(value: Int) = value.formatThousandths()
    fun padLeadingZero(value: String) = value.padLeadingZero()
    fun <T> orEmpty(list: List<T>?) = list.orEmpty()
    fun newlinesToBr(value: String) = value.newlinesToBr()
    fun lastPathSegmentWithSlash(value: String) = value.lastPathSegmentWithSlash()

    /** Every word starts with a capital: "new york" gives "New York". */
    fun titleCaseWords(value: String?): String? = value?.split(" ")?.joinToString(" ") { it.capitalizeFirst() }
}

/** The span helpers of SpanTextUtils.kt. */
object SpanTextUtils {
    fun appendSpace(appendable: Appendable) = appendable.appendSpace()
    /**
     * The package-qualified call is needed because the unqualified name would resolve to this same
     * member and recurse forever.
     */
    fun buildItemCountTitle(context: android.content.Context, titleRes: Int, items: List<Any>) = app.common.buildItemCountTitle(context, titleRes, items)
}
