package app.numeric

/**
 * True stays true and false becomes null, so a request leaves an unset flag out.
 */
fun Boolean.toNullIfFalse(): Boolean? = if (this) true else null
