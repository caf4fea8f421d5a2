/*
 * Bundles a sign-in authentication JSON string with a manual-flow flag.
 */
package passkey3

data class PickPasskeyCredentialOptions(val signInAuthJsonResult: String, val isManualFlow: Boolean)
