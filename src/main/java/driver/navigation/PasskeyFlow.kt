/*
 * Three passkey flows, passed to ScreenLauncher.openPasskeys along with an extras Bundle.
 */
package driver.navigation

enum class PasskeyFlow {
    LOGIN_DRIVER,
    LOGIN_COURIER,
    ALL_PASSKEYS;
}
