/*
 * Returns the JVM name of the wrapped Class on every call.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

class ClassNameGetter(private val receiver: Class<*>) : Function0<String> {

    override fun invoke() = receiver.name
}
