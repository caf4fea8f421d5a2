/*
 * Supplies, on each call, the name of the class it was built with.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

internal class ClassNameGetter(
    private val receiver: Class<*>
) : () -> String {

    override fun invoke(): String {
        return receiver.name
    }
}
