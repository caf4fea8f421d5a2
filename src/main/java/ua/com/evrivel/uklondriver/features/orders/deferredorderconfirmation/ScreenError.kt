/*
 * Errors the screen can report; the only case is the generic CommonError.
 */
package ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation

sealed interface ScreenError {

    data object CommonError : ScreenError
}
