/*
 * Holds a password field's state and change callback: the current text, placeholder, IME action,
 * optional pattern and error text, accessibility descriptions, and visibility flags.
 */
package app.ui.components

import androidx.compose.ui.text.input.ImeAction

data class PasswordPlateItem(
    val password: String,
    val placeholder: String,
    val imeAction: ImeAction = ImeAction.Default,
    val passwordPattern: Regex? = null,
    val passwordError: String? = null,
    val inputFieldContentDescription: String? = null,
    val trailingIconContentDescription: String? = null,
    val isShowErrorPadding: Boolean =false,
    val isPasswordVisible: Boolean = false,
    val onPasswordChanged: (String) -> Unit,
)
