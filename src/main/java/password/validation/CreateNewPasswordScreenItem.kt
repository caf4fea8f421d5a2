/*
 * Holds one snapshot of the new-password screen state, with callbacks for edits to either field. A
 * null error resource or pattern means none applies.
 */
package password.validation

import ua.com.evrivel.uklondriver.features.login.changepassword.newpassword.ValidationRuleInfo

data class CreateNewPasswordScreenItem(
    val validationRules: List<ValidationRuleInfo>,
    val isChangePasswordButtonEnabled: Boolean,
    val password: String,
    val onPasswordChanged: (String) -> Unit,
    val confirmPassword: String,
    val confirmPasswordErrorRes: Int?,
    val passwordPattern: Regex?,
    val isPasswordVisible: Boolean,
    val onConfirmPasswordChanged: (String) -> Unit,
)
