/*
 * Draws one material Tab per ScreenState.Tab entry, in entry order. The selected tab is the one
 * whose index equals the pager's current page. A click only starts an animated scroll of the pager
 * to that page, so the selected tab changes when currentPage does, not when the tab is clicked.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme4.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.theme.DriverTheme

internal class TabRowContent(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val screenState: ScreenState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ScreenState.Tab.entries.forEach { tab ->
            val selected = tab.index == pagerState.currentPage
            Tab(
                selected = selected,
                onClick = { scope.launch { pagerState.animateScrollToPage(tab.index) } },
                text = {
                    val title = tab.title(etherCount = screenState.etherState.etherOrders.size)
                    Text(
                        text = title,
                        color = if (selected) AppColors.redLight else DriverTheme.colorsLegacy.textOnMain,
                        style = DriverTheme.typographyLegacy.bodyStyle,
                    )
                },
                selectedContentColor = AppColors.redLight,
                unselectedContentColor = DriverTheme.colorsLegacy.textOnMain,
            )
        }
    }
}
