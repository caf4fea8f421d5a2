package app.domain

enum class Gender(val value: String) {
    MALE("male"),
    FEMALE("female"),
    OTHER("other");

    companion object {
        /**
         * Null or unknown values map to OTHER.
         */
        fun fromValue(value: String?): Gender {
            return Gender.entries.find { it.value.equals(value, ignoreCase = true) } ?: OTHER
        }
    }
}
