/*
 * Renders a courier information screen entirely from a ViewState, with no state of its own.
 * CourierInfoScreen builds the toolbar and background and hands the rest to
 * CourierInfoScreenContent. That function shows an optional info panel, then walks the items,
 * turning each item's padding, text-size and icon-size settings into concrete dimensions for
 * CourierInfoDescription, with CourierInfoTitle drawn first for items that carry a title. User
 * actions leave only through Callbacks: the back arrow, and an action button that returns the
 * details value.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.info

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.analytics.impl.StringResources
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.BaseToolbar
import app.ui.components.BannerButtonState
import app.ui.components.DriverButton
import app.ui.components.IconSettings
import app.ui.components.NavigationConfig
import app.ui.components.SimpleText
import app.ui.components.SimpleTextItem
import locale.stringResource
import locale.stringResourceWithArgs
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.info.CourierInfoViewModel.CourierInfoItem
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.info.CourierInfoViewModel.ViewState

/**
 * The toolbar title falls back to an empty string when titleResId is null. The Surface applies the
 * Scaffold paddings so the content starts below the toolbar.
 */
@Composable
internal fun CourierInfoScreen(viewState: ViewState, callbacks: Callbacks) {
    Scaffold(
        topBar = {
            BaseToolbar(
                title = viewState.titleResId?.let { id -> stringResource(id = id) } ?: "",
                navigationConfig = NavigationConfig(callback = callbacks.onBackClicked),
            )
        },
        content = { paddings ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings),
                color = DriverTheme.colorsLegacy.backgroundMain,
                content = { CourierInfoScreenContent(viewState, callbacks) },
            )
        },
    )
}

@Composable
private fun CourierInfoScreenContent(viewState: ViewState, callbacks: Callbacks) {
    // SpaceBetween, together with the weighted inner column below, keeps the action button pinned
    // to the bottom while the item list takes the remaining height and scrolls on its own.
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The info panel appears only when present, and always above the items.
            viewState.infoPanel?.let { InfoPanel(it) }
            viewState.items.forEachIndexed { index, item ->
                val isTitle = item.titleResId != null

                // An item counts as titled when titleResId is non-null; its description then sits
                // on the card background, while untitled descriptions use the main background.
                val background = if (isTitle) {
                    DriverTheme.colorsLegacy.backgroundCard
                } else {
                    DriverTheme.colorsLegacy.backgroundMain
                }
                val modifier = Modifier
                    .background(
                        color = background,
                    )
                    .padding(
                        start = AppDimens.space12,
                        top = when {
                            // The order of these branches matters: a titled item gets space16 even
                            // at index 0, and index 0 beats POST_MIN. For example, an untitled
                            // first item marked POST_MIN still gets space20 on top.
                            isTitle -> AppDimens.space16
                            index == 0 -> AppDimens.space20
                            item.descriptionPadding == CourierInfoViewModel.CourierInfoItem.Padding.POST_MIN -> AppDimens.space6
                            else -> AppDimens.space10
                        },
                        end = AppDimens.space12,
                        bottom = when {
                            isTitle -> AppDimens.space16
                            // This mirrors the top rule using lastIndex. A single untitled item is
                            // both first and last, so it gets space20 on both sides.
                            index == viewState.items.lastIndex -> AppDimens.space20
                            item.descriptionPadding == CourierInfoViewModel.CourierInfoItem.Padding.POST_MIN -> AppDimens.space6
                            else -> AppDimens.space10
                        },
                    )

                // Any size other than BODY falls through to titleTextSize.
                val textSize = if (item.descriptionSize == CourierInfoItem.TextSize.BODY) {
                    AppDimens.textSize16
                } else {
                    AppDimens.titleTextSize
                }
                // Non-SMALL icons reuse textSize24Alt as their width and height. The padding below
                // is chosen by the same SMALL test, so size and padding always change together.
                val drawableSize = if (item.iconSize == CourierInfoItem.IconSize.SMALL) {
                    AppDimens.iconSmall
                } else {
                    AppDimens.textSize24Alt
                }
                val drawablePadding = if (item.iconSize == CourierInfoItem.IconSize.SMALL) {
                    PaddingValues(top = AppDimens.space6, end = AppDimens.space8)
                } else {
                    PaddingValues(top = AppDimens.space4, end = AppDimens.space10)
                }

                // The title is a separate composable above the description and does not receive
                // the description's modifier. A titled item therefore shows a main-background
                // heading followed by a card-background description.
                item.titleResId?.let { CourierInfoTitle(it) }
                CourierInfoDescription(
                    modifier = modifier,
                    descriptionResId = item.descriptionResId,
                    descriptionArg = item.descriptionArg,
                    iconResId = item.iconResId,
                    textSize = textSize,
                    paddingValues = drawablePadding,
                    iconSize = drawableSize,
                )
            }
        }
        // The button is shown only when details is non-null, and that same value is passed to
        // onActionClicked on click.
        viewState.details?.let { source ->
            DriverButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppDimens.space8,
                        end = AppDimens.space8,
                        bottom = AppDimens.space12,
                    ),
                state = BannerButtonState(
                    text = stringResource(StringResources.courier_info_action_button),
                    onClick = { callbacks.onActionClicked(source) },
                ),
            )
        }
    }
}

/**
 * When descriptionArg is present, the string is formatted with it; otherwise the plain resource is
 * used. The icon is square at iconSize, top-aligned, tinted redLight, and drawn only if iconResId
 * is supplied.
 */
@Composable
private fun CourierInfoDescription(
    modifier: Modifier = Modifier,
    @StringRes descriptionResId: Int,
    descriptionArg: String?,
    @DrawableRes iconResId: Int?,
    textSize: TextUnit,
    paddingValues: PaddingValues,
    iconSize: Dp,
) {
    SimpleText(
        modifier = modifier,
        item = SimpleTextItem(
            text = descriptionArg
                ?.let { arg -> stringResourceWithArgs(descriptionResId, arg) }
                ?: stringResource(id = descriptionResId),
            textStyle = DriverTheme.typographyLegacy.mainStyle.copy(
                fontSize = textSize,
            ),
            iconSettings = IconSettings(
                paddingValues = paddingValues,
                height = iconSize,
                width = iconSize,
                alignment = Alignment.Top,
            ),
            drawableRes = iconResId,
            drawableTint = AppColors.redLight,
            backgroundColor = AppColors.white,
        ),
    )
}

/**
 * Draws a section heading in bodyStyle and redLight on the main background, with fixed horizontal
 * space12 and vertical space10 padding.
 */
@Composable
private fun CourierInfoTitle(@StringRes titleResId: Int) {
    SimpleText(
        modifier = Modifier
            .background(color = DriverTheme.colorsLegacy.backgroundMain)
            .padding(
                horizontal = AppDimens.space12,
                vertical = AppDimens.space10,
            ),
        item = SimpleTextItem(
            text = stringResource(titleResId),
            textStyle = DriverTheme.typographyLegacy.bodyStyle.copy(color = AppColors.redLight),
            backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
        ),
    )
}

/**
 * Modifier order builds the card. The first padding is an outer margin, the background and border
 * are drawn inside that margin, and the last padding insets the text from the border. The fill is
 * green at 10% alpha with a solid green outline.
 */
@Composable
private fun InfoPanel(infoPanel: CourierInfoViewModel.InfoPanel) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppDimens.space8,
                top = AppDimens.space16,
                end = AppDimens.space8,
            )
            .background(
                color = AppColors.green.copy(alpha = 0.10f),
                shape = RoundedCornerShape(AppDimens.space8Alt),
            )
            .border(
                border = BorderStroke(AppDimens.space1, AppColors.green),
                shape = RoundedCornerShape(AppDimens.space8Alt),
            )
            .padding(
                horizontal = AppDimens.space8,
                vertical = AppDimens.space12,
            ),
        text = stringResource(infoPanel.titleResId),
        color = DriverTheme.colorsLegacy.textOnMain,
        fontSize = AppDimens.textSize16,
    )
}
