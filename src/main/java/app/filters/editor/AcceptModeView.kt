/*
 * Declares the view calls for switching a filter's accept mode and showing a message per mode,
 * with each mode stored as two flags.
 */
package app.filters.editor

interface AcceptModeView {
    fun setAcceptModes(
        filterId: String,
        prevState: AcceptMode,
        curState: AcceptMode,
    )

    fun showOffMessage(filterId: String)

    fun showEtherMessage(filterId: String)

    fun showAutoAcceptMessage(filterId: String)

    enum class AcceptMode(
        val autoAccept: Boolean,
        val ether: Boolean,
    ) {
        AUTO(true, false),
        ETHER(false, true),
        OFF(false, false),
    }
}
