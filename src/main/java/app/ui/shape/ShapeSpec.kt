/*
 * Sealed base for shape specs, so every subclass must be in this package and module.
 */
package app.ui.shape

sealed class ShapeSpec
