/*
 * Wraps an inner text field in codeBoxDecoration; the lambda's type matches the decorationBox
 * parameter of Compose text fields.
 */
package dradelia

import androidx.compose.runtime.Composable
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.dradelia.codeBoxDecoration

internal object DradeLiaComposables {

    val contentLambda: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        codeBoxDecoration(innerTextField = innerTextField)
    }
}
