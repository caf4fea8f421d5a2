/*
 * Makes BrarotroProvider another name for ScreenView, so the two are one type.
 */
package app.driver2

typealias BrarotroProvider = ScreenView
