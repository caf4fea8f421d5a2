/*
 * Pairs a city's integer id with its name for registration.
 */
package ua.com.evrivel.uklondriver.data.pojo.local

data class RegistrationCity(
    val cityId: Int,
    val cityName: String
)
