/*
 * Data-free content variant marking that loading the available passkeys failed.
 */
package ua.com.evrivel.uklondriver.features.login.passkey

data object LoadAvailablePasskeysError : PasskeyScreenState.PasskeyContent
