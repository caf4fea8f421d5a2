/*
 * Declares an empty sealed class, so its subclasses must be in this package and module.
 */
package app.payment4

sealed class SealedBase
