package ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions

class IndexedKeyMapper(
    private val keyMapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * index must be a valid index into items, or indexing throws.
     */
    override fun invoke(index: Int) = keyMapper(items[index])
}
