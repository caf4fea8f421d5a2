/*
 * Holds one password rule for display: a string resource id, its accessibility description and its
 * current ValidationState.
 */
package ua.com.evrivel.uklondriver.features.login.changepassword.newpassword

import androidx.annotation.StringRes

data class ValidationRuleInfo(
    @StringRes val ruleStringRes: Int,
    val contentDescription: String,
    val state: NewPasswordViewModel.PasswordValidationInfo.ValidationState,
)
