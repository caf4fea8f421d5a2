/*
 * Applies the mapper to the item at an index. An index out of range throws.
 */
package ua.com.evrivel.uklondriver.features.ether.list

class IndexedItemMapper(
    private val mapper: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        mapper(items[index])
}
