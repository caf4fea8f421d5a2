/*
 * A selector that ignores its input and always returns null.
 */
package ua.com.evrivel.uklondriver.features.ether.list

object NullItemSelector : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
