/*
 * Supplies the wrapped class's runtime name, where '$' separates nested classes.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

internal class ClassNameGetter(private val receiver: Class<*>) : () -> String {
    override fun invoke(): String = receiver.name
}
