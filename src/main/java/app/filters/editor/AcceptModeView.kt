package app.filters.editor

interface AcceptModeView {
    fun setAcceptModes(
        pushMessage: String?,
        autoMessage: AcceptMode,
        etherMessage: AcceptMode,
    )

    fun showOffMessage(map: String?)

    fun showEtherMessage(map: String?)

    fun showAutoAcceptMessage(map: String?)

    /**
     * A mode sets at most one of the two flags, and OFF clears both.
     */
    enum class AcceptMode(
        val autoAccept: Boolean,
        val ether: Boolean,
    ) {
        AUTO(true, false),
        ETHER(false, true),
        OFF(false, false),
    }
}
