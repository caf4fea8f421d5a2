/*
 * Extends the androidx custom credential get-option with a required client id and optional
 * challenge, account restriction, service id, scopes, extended-claims and auto-select settings,
 * all readable anywhere but assignable only inside this class.
 */
package app.credentials.option

import android.os.Bundle
import androidx.credentials.GetCustomCredentialOption

class CustomCredentialOption protected constructor(
    type: String,
    requestData: Bundle,
    candidateQueryData: Bundle,
    isSystemProviderRequired: Boolean,
) : GetCustomCredentialOption(type, requestData, candidateQueryData, isSystemProviderRequired) {
    /**
     * Reading clientId before it is assigned throws, since it is lateinit; the Boolean flags
     * instead start as false.
     */
    lateinit var clientId: String
        private set
    var challenge: String? = null
        private set
    var restrictAccounts: Boolean = false
        private set
    var serviceId: String? = null
        private set
    var scopes: List<String>? = null
        private set
    var extendedClaims: Boolean = false
        private set
    var autoSelect: Boolean = false
        private set

    companion object
}
