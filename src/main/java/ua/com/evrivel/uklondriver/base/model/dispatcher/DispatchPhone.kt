/*
 * Holds a single dispatcher phone number as an immutable string.
 */
package ua.com.evrivel.uklondriver.base.model.dispatcher

data class DispatchPhone(val phone: String)
