package app.domain

enum class DocumentStatus(val value: String) {
    UNDEFINED("undefined"),
    DRAFT("draft"), // Черновик
    SENT("sent"), // Документ отправлен на проверку
    REVIEW("review"), // В обработке
    CLARIFICATION("clarification"), // на доработке у водителя
    APPROVED("approved"), // Согласован
    REJECTED("rejected"), // Отклонен
    ;

    companion object Resolver {
        /**
         * Null or unknown statuses map to UNDEFINED; matching ignores case, so "Approved" resolves
         * to APPROVED.
         */
        fun fromStatus(status: String?): DocumentStatus =
            entries.firstOrNull { it.value.equals(status, ignoreCase = true) } ?: UNDEFINED
    }
}
