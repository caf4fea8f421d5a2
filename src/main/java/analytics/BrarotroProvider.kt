/*
 * Lets code in package analytics refer to app.driver2.ScreenView as BrarotroProvider.
 */
package analytics

typealias BrarotroProvider = app.driver2.ScreenView
