package ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions

// Default key function for lazy list items: no explicit key
object NullLazyKey : (Any?) -> Nothing? {
    /**
     * A null key leaves the lazy list to key items by position.
     */
    override fun invoke(p1: Any?) = null
}
