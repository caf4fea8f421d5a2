/*
 * Holds three composable lambdas with a LazyItemScope receiver; each renders one paragraph item by
 * calling the matching CourierAboutItem object's itemContent.
 */
package ui.courier.about

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object CourierAboutComposables {

    val lambda1: @Composable LazyItemScope.() -> Unit = {
        with(CourierAboutItem1) { itemContent() }
    }

    val lambda2: @Composable LazyItemScope.() -> Unit = {
        with(CourierAboutItem2) { itemContent() }
    }

    val lambda3: @Composable LazyItemScope.() -> Unit = {
        with(CourierAboutItem3) { itemContent() }
    }
}
