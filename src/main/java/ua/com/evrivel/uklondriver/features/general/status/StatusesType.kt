package ua.com.evrivel.uklondriver.features.general.status

/**
 * Status kinds the status screen accepts; NONE shows nothing.
 */
enum class StatusesType {

    NONE,
    PHONE_NOT_UNIQUE
}
