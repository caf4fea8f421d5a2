/*
 * Pairs a product code with a mutable active flag, so the flag can be toggled in place.
 */
package ua.com.evrivel.uklondriver.base.model.vehicle

data class FilterSimpleProduct(
    val code: String,
    var isActive: Boolean
)
