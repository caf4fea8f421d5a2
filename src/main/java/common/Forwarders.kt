package common

import app.common.formatWithMinus as formatWithMinusOf
import app.common.formatWithPlus as formatWithPlusOf
import app.common.orEmpty as orEmptyOf
import app.common.removeSpaces as removeSpacesOf
import app.common.roundToSeconds as roundToSecondsOf

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun Int.formatWithMinus(): String = formatWithMinusOf()

fun Int.formatWithPlus(): String = formatWithPlusOf()

fun <T> List<T>?.orEmpty(): List<T> = orEmptyOf()

fun String.removeSpaces(): String = removeSpacesOf()

fun Long.roundToSeconds(): Long = roundToSecondsOf()
