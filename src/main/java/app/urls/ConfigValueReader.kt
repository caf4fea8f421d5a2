/*
 * Returns FirebaseCase's orderSettingValue as it is, with no check of its own.
 */
package app.urls

import firebase.FirebaseCase

class ConfigValueReader(
    private val firebaseCase: FirebaseCase,
) {

    /**
     * Забираем значение из Firebase.
     */
    fun readPrimaryValue(): String {
        return firebaseCase.orderSettingValue
    }
}
