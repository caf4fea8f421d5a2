/*
 * Holds a shared composable lambda that places a fixed vertical gap inside a lazy list item.
 */
package app.courier.bonuses

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme4.AppDimens

internal object CourierActiveBonusesComposables {

    /**
     * Stored once in an object, so every caller passes the same lambda instance.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(AppDimens.space16))
    }
}
