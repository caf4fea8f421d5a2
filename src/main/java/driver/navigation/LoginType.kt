package driver.navigation

/** Which login a passkey screen serves, or all the driver's passkeys. */
enum class LoginType { LOGIN_DRIVER, LOGIN_COURIER, ALL_PASSKEYS }
