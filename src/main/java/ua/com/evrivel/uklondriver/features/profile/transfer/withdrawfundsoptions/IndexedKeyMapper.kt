package ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions

class IndexedKeyMapper(
    private val keyMapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * p1 must be a valid index into items, or indexing throws.
     */
    override fun invoke(p1: Int) = keyMapper(items[p1])
}
