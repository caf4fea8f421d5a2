/*
 * Names three document categories, each keyed by a private string that fromCategory compares
 * against.
 */
package app.domain

enum class DocumentCategory(private val category: String) {
    ID_CARD_REVERSE("id_card_reverse"),
    ID_CARD_FRONT("id_card_front"),
    COURIER_AVATAR_PHOTO("courier_avatar_photo");

    companion object {
        // Lookup by category, null when nothing matches
        fun fromCategory(category: String?): DocumentCategory? {
            // The match is exact and case-sensitive, and null input matches nothing.
            return DocumentCategory.entries.find { it.category  == category }
        }
    }
}
