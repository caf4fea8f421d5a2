/*
 * Small numeric and formatting helpers built on the forwarders and on app.common's formatFloat.
 */
package numeric

import app.common.formatFloat
import app.numeric.divideByFloat
import java.math.BigDecimal

/**
 * The explicit import makes divideByFloat resolve to app.numeric, with that function's default
 * scale.
 */
fun BigDecimal.divideByFloatScaled(by: Float): BigDecimal = divideByFloat(by)

/**
 * A non-extension form of the Int extension in this package.
 */
fun intMillisToSeconds(millis: Int): Float = millis.intMillisToSeconds()

/** 12.0 seconds read "12" with [trimZeros], else "12.0". */
fun Float.formatSeconds(trimZeros: Boolean = true): String = if (trimZeros) formatFloat() else toString()

fun intToDisplayString(value: Int): String = value.toString()
