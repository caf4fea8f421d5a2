/*
 * Process-wide mutable singleton holding a length limit and the current countdown start
 * parameters.
 */
package app.common

object CountdownState {
    var lengthLimit = 32
    var params = CountdownTimerParams()

    data class CountdownTimerParams(
        val startedAt: Long = 0,
        val phoneNumber: String = ""
    )
}
