/*
 * Returns FirebaseCase's profileSettingValue as it is, with no fallback or check of its own.
 */
package app.urls

import firebase.FirebaseCase

class ConfigValueFallbackReader(
    private val firebaseCase: FirebaseCase,
) {

    /**
     * Забираем значение из Firebase.
     */
    fun readSecondaryValue(): String {
        return firebaseCase.profileSettingValue
    }
}
