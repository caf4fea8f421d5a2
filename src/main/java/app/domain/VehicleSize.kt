package app.domain

/**
 * Values are two-letter codes: SMALL "sm", MEDIUM "md", LARGE "lg".
 */
enum class VehicleSize(
    val value: String,
) {
    SMALL("sm"), // - Малый
    MEDIUM("md"), // - Средний
    LARGE("lg"), // - Большой
}
