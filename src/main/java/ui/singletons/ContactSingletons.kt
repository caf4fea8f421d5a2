/*
 * Keeps one shared lazy-list item lambda that adds a Spacer of height AppDimens.space8 as a
 * vertical gap.
 */
package ui.singletons

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme4.AppDimens

object ContactSingletons {

    val lambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(AppDimens.space8)) }

}
