/*
 * Renders a scrollable information screen from a ViewState: a toolbar with a back action, an
 * optional highlighted panel, a list of described items, and an optional action button pinned at
 * the bottom. InfoScreen builds the frame and hands the state to renderContent. renderContent
 * walks the items and delegates to renderPanel, renderTitle and renderDescription. The back press
 * and the button tap go out through the callbacks, so the screen keeps no state of its own beyond
 * the remembered text and scroll position.
 */
package info.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.BannerButtonState
import app.ui.components.BaseToolbar
import app.ui.components.DriverButton
import app.ui.components.IconSettings
import app.ui.components.NavigationConfig
import app.ui.components.SimpleAnnotatedText
import app.ui.components.SimpleAnnotatedTextItem
import app.ui.components.SimpleText
import app.ui.components.SimpleTextItem
import locale.stringResource
import ui.theme.DriverTheme

// Composable-функция рендера экрана
@Composable
fun InfoScreen(
  viewState:          ViewState,
  onBackPressed:      () -> Unit,
  navigationCallback: (String, String?) -> Unit
) {
    // A missing title resource gives the toolbar an empty title. The Scaffold's inner padding is
    // applied to the Surface so that content does not slide under the toolbar.
    Scaffold(
        topBar =
            {
                BaseToolbar(
                    title = viewState.titleResId?.stringResource() ?: "",
                    navigationConfig =
                        NavigationConfig(
                            callback = onBackPressed
                        )
                )
            },
        content =
            {
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it),
                    color = DriverTheme.colorsLegacy.backgroundMain
                )
                {
                    renderContent(viewState, navigationCallback)
                }
            }
    )
}

// Рендер содержимого экрана
@Composable
private fun renderContent(
    viewState:          ViewState,
    navigationCallback: (String, String?)->Unit
) {
    // SpaceBetween together with the weighted inner column keeps the action button at the bottom
    // edge, while everything above it scrolls.
    Column(
        verticalArrangement   = Arrangement.SpaceBetween,
        horizontalAlignment   = Alignment.Start
    ) {
        // weight(1f) gives the scroll area only the height left over after the button. Without it,
        // the unbounded scroll column could push the button off screen.
        Column(
            modifier              = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement   = Arrangement.Top,
            horizontalAlignment   = Alignment.Start
        ) {
            // The panel, when present, comes before all items and scrolls together with them.
            viewState.infoPanel?.run {
                renderPanel(this)
            }
            // Рендерим все описания
            viewState.items.forEachIndexed { i, item ->
                val hasTitle = (item.titleResId != null)

                // A titled item gets a separate heading row above its description.
                if (item.titleResId != null) {
                    renderTitle(item.titleResId)
                }
                // Отступы зависят от типа описания (тайтл/нет)
                val padding =
                    { isFirstPadding : Boolean ->
                        when {
                            // отступ для поста с названием
                            hasTitle -> AppDimens.space16
                            // первый отступ
                            isFirstPadding -> AppDimens.space20
                            else ->
                                when (item.description.itemPadding) {
                                    // The when is an expression over the enum, so a new
                                    // ItemPadding value will not compile until it gets a branch
                                    // here. Worked example: three untitled POST_MIN items get
                                    // top/bottom paddings of 20/6, 6/6 and 6/20. A single untitled
                                    // item gets 20 on both sides, and a titled item always gets
                                    // 16.
                                    Description.ItemPadding.NONE      -> AppDimens.spaceNone
                                    Description.ItemPadding.POST_MIN  -> AppDimens.space6
                                    Description.ItemPadding.POST_BASE -> AppDimens.space10
                                }
                        }
                    }
                // These are composable reads, so they happen in the composition, outside the
                // remember block. They also serve as keys, so a theme or configuration change
                // rebuilds the text.
                val context = LocalContext.current
                val typographyStyle = DriverTheme.typographyLegacy.mainStyle()
                // Kept across recompositions and rebuilt when the description, context or style
                // read here changes.
                val annotatedDescription = remember(item.description, context, typographyStyle) {
                    // Only BODY uses the 16 size; every other TextSize falls through to the title
                    // size.
                    val textSize =
                        if (item.description.size == Description.TextSize.BODY) AppDimens.textSize16 else AppDimens.titleTextSize

                    // The theme's colour, font family and style are passed in explicitly, because
                    // the annotated string is built outside composition and cannot read the theme
                    // itself.
                    context.buildDescription(
                        item.description,
                        typographyStyle.color,
                        typographyStyle.fontFamily,
                        typographyStyle.fontStyle,
                        textSize
                    )
                }

                // Titled items get the warning background, so that the title row above them and
                // the block read as one highlighted unit. Top padding treats the first item as the
                // edge, and bottom padding treats the last item as the edge.
                renderDescription(
                    modifier      =
                        Modifier
                            // Другое тел для тайтла, или отдельные пункты списка не-тайтлов
                            .background(if (hasTitle) DriverTheme.colorsLegacy.backgroundWarning else DriverTheme.colorsLegacy.backgroundMain)
                            .padding(
                                start = AppDimens.space12,
                                top = padding(i==0),
                                end = AppDimens.space12,
                                bottom = padding(i == (viewState.items.size - 1))
                            ),
                    text          = annotatedDescription,
                    iconResId     = item.iconResId
                )
            }
        }
        // Если в конце нужна кнопка, то рисуем
        viewState.action?.run {
            // Рисуем "кнопку" действия
            DriverButton(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = AppDimens.space8, end = AppDimens.space8, bottom = AppDimens.space12),
                state =
                    BannerButtonState(
                        text = this.actionButtonResId.stringResource(),
                        callback = { navigationCallback(this.navigationUrl, this.analyticEvent) }
                    )
            )
        }
    }
}

// Рендер описания
@Composable
private fun renderDescription(
    modifier:     Modifier = Modifier,
    text:         AnnotatedString,
    @DrawableRes iconResId: Int?
) {
    // The icon is top-aligned with a fixed height and a 10 gap to the text, so it lines up with
    // the first line of multi-line descriptions. A null iconResId is passed through unchanged.
    SimpleAnnotatedText(
        modifier = modifier,
        item =
            SimpleAnnotatedTextItem(
                annotatedText = text,
                iconSettings =
                    IconSettings(
                        PaddingValues( end = AppDimens.space10),
                        height = AppDimens.textSize24Alt,
                        alignment = Alignment.Top
                    ),
                drawableRes     = iconResId,
                drawableTint    = AppColors.redLight,
                backgroundColor = AppColors.white
            )
    )
}

//Рендер инфо плашки
@Composable
private fun renderPanel(infoPanel: InfoPanel) {
    // Modifier order matters here. The first padding (start 8, top 16, end 8, bottom 0) acts as an
    // outer margin. The green fill at 10% alpha and the 1-width border then share one rounded
    // shape, and the last padding (8 horizontal, 12 vertical) insets the text inside the border.
    Text(
        text = infoPanel.titleResId.stringResource(),
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(AppDimens.space8, AppDimens.space16, AppDimens.space8)
                .background(
                    color = AppColors.green.copy(alpha = 0.1f),
                    shape = RoundedCornerShape(AppDimens.space8Alt)
                )
                .border(
                    border = BorderStroke(AppDimens.space1, AppColors.green),
                    shape  = RoundedCornerShape(AppDimens.space8Alt)
                )
                .padding(AppDimens.space8, AppDimens.space12),
        color = DriverTheme.colorsLegacy.textOnMain,
        fontSize = AppDimens.textSize16
    )
}

/**
 * Draws an item heading in red body style on the main background, with 12 horizontal and 10
 * vertical padding.
 */
@Composable
private fun renderTitle(@StringRes title: Int) {
    SimpleText(
        modifier =
            Modifier
                .background(DriverTheme.colorsLegacy.backgroundMain)
                // Отступы заголовка
                .padding(
                    start  = AppDimens.space12,
                    top    = AppDimens.space10,
                    end    = AppDimens.space12,
                    bottom = AppDimens.space10
                ),
        item =
            SimpleTextItem(
                text       = title.stringResource(),
                textStyle  =
                    DriverTheme.typographyLegacy
                        .bodyStyle()
                        .copy(color = AppColors.redLight),
                backgroundColor = DriverTheme.colorsLegacy.backgroundMain
            )
    )
}
