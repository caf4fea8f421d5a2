/*
 * Extends IllegalArgumentException, not SubCodeException, so isExpectedError counts it as a fault.
 */
package app.errors

class NullParameterException(message: String) : IllegalArgumentException(message)
