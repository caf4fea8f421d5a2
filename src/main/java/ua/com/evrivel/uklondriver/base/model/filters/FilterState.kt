/*
 * An immutable pair of an active filter count and an enabled flag.
 */
package ua.com.evrivel.uklondriver.base.model.filters

data class FilterState(
        val activeCount: Int,
        val enabled: Boolean
)
