/*
 * Suspends until the passkey assertion options use case returns its string.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

internal suspend fun LoginViewModel.fetchPasskeyCoroutine(): String =
    passkeyAssertionOptions.execute()
