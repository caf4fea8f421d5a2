package app.main

/**
 * Lets a no-argument callback serve where a Boolean listener is expected.
 */
internal class CallbackBooleanWrapper(
    private val callback: () -> Unit
) : (Boolean) -> Unit {
    // The flag is ignored; the callback runs either way.
    override fun invoke(confirmed: Boolean) {
        callback()
    }
}
