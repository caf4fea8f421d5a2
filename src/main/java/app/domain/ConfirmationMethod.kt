package app.domain

/** How the server asks the driver to confirm a login, under its wire value. */
enum class ConfirmationMethod(val value: String) {
    PASSWORD("password"),
    SMS("sms");

    companion object {
        /** Null or unknown values map to PASSWORD. */
        fun fromValue(value: String?): ConfirmationMethod =
            entries.find { it.value.equals(value, ignoreCase = true) } ?: PASSWORD
    }
}
