/*
 * Extends the androidx custom credential get-option with a required client id plus optional host
 * filter and challenge, readable anywhere but assignable only inside this class.
 */
package app.credentials.option

import android.os.Bundle
import androidx.credentials.GetCustomCredentialOption

class CustomCredentialDisplayOption protected constructor(
    type: String,
    requestData: Bundle,
    candidateQueryData: Bundle,
    isSystemProviderRequired: Boolean,
) : GetCustomCredentialOption(type, requestData, candidateQueryData, isSystemProviderRequired) {
    /**
     * Being lateinit, reading clientId before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clientId: String
        private set
    var hostFilter: String? = null
        private set
    var challenge: String? = null
        private set

    companion object
}
