/*
 * Renders the details of one news or proposal item in Compose from a view model's state.
 * NewsAndProposalsDetailsContent collects the view model's screenState and passes it, with the
 * view model's onEvent, to the private screen. The screen puts a toolbar above a scrollable column
 * that shows Content for data, Error for a failure, and nothing while content is null. User
 * actions reach the view model as NewsDetailsEvent values: BackClicked from the toolbar,
 * DeepLinkClicked from the button and ReloadClicked from the error view.
 */
package ua.com.evrivel.uklondriver.features.newsandproposals.details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.common.DateFormatter
import app.common.DateTimeUtils
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.AsyncImageWithLottie
import app.ui.components.BannerButtonState
import app.ui.components.BaseToolbar
import app.ui.components.DriverButton
import app.ui.components.HtmlText
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.NavigationConfig
import locale.stringResource
import ua.com.evrivel.uklondriver.R
import ui.theme.DriverTheme

@Composable
internal fun NewsAndProposalsDetailsContent(
    viewModel: NewsAndProposalsDetailsViewModel
) {
    // Reading collectAsState().value during composition makes every new screenState recompose the
    // screen, and the method reference hands the view model's handler down unchanged.
    NewsAndProposalsDetailsScreen(
        state = viewModel.screenState.collectAsState().value,
        onEvent = viewModel::onEvent
    )
}

@Composable
private fun NewsAndProposalsDetailsScreen(
    state: ScreenState,
    onEvent: (NewsDetailsEvent) -> Unit
) {
    // The toolbar title is an empty string, so only the back navigation is active, and it emits
    // BackClicked. In the column, background comes before the Scaffold padding so the colour also
    // fills the inset area, and verticalScroll comes last so only the content inside the insets
    // scrolls.
    Scaffold(
        topBar = {
            BaseToolbar(
                "",
                navigationConfig = NavigationConfig(
                    callback = { onEvent(NewsDetailsEvent.BackClicked) }
                )
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DriverTheme.colorsLegacy.backgroundMain)
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The when covers both ScreenContent cases and null, so a new ScreenContent subtype
            // has to be handled here before this compiles.
            when (val content = state.content) {
                is ScreenState.ScreenContent.Data -> Content(
                    item = content,
                    onEvent = onEvent
                )

                // Error is an extension on ColumnScope, which is why it can only be called from
                // inside this Column.
                ScreenState.ScreenContent.Error -> Error(
                    onEvent = onEvent
                )

                // A null content leaves only the toolbar and the background on screen.
                null -> {
                    // No content
                }
            }
        }
    }
}

@Composable
private fun Content(
    item: ScreenState.ScreenContent.Data,
    onEvent: (NewsDetailsEvent) -> Unit
) {
    // The date header sits above the card on the main background. The two padding calls add
    // together, so the top gap is space8 plus space12, and the sides and bottom get space8.
    item.sentAtMillis?.let { sentAtMillis ->
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .background(DriverTheme.colorsLegacy.backgroundMain)
                .padding(all = AppDimens.space8)
                .padding(top = AppDimens.space12),
            text = DateTimeUtils.getDateFormattedBasedOnDay(sentAtMillis),
            color = DriverTheme.colorsLegacy.textOnCard,
            textAlign = TextAlign.Center,
            style = DriverTheme.typographyLegacy.bodyStyle()
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DriverTheme.colorsLegacy.backgroundCard)
            .padding(all = AppDimens.space12),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween keeps the title at the start of the row and the time at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all width the time label does not use, so a long title
            // wraps rather than pushing the time off the row. A null title shows as empty text.
            Text(
                modifier = Modifier
                    .padding(end = AppDimens.space8)
                    .weight(1f),
                text = item.title ?: "",
                fontWeight = FontWeight.Medium,
                style = TextStyle(
                    color = DriverTheme.colorsLegacy.textOnMain,
                    fontSize = AppDimens.titleTextSize,
                    lineHeight = AppDimens.textSize24
                )
            )
            // The same sentAtMillis appears twice. The header above shows it as a day-based date,
            // and this label shows only the time.
            item.sentAtMillis?.let { sentAtMillis ->
                Text(
                    modifier = Modifier
                        .padding(start = AppDimens.space4),
                    text = DateFormatter.formatTimeOnly(sentAtMillis),
                    style = TextStyle(
                        color = DriverTheme.colorsLegacy.textOnCard,
                        fontSize = AppDimens.textSize14,
                        lineHeight = AppDimens.textSize24
                    )
                )
            }
        }
        // isSystemInDarkTheme is read during composition, so a system theme change recomposes this
        // block and selects the other Lottie resource. clip and border use the same rounded shape,
        // so the border follows the clipped corners. errorResId is passed as the placeholder
        // image.
        item.image?.let { image ->
            val isDarkTheme = isSystemInDarkTheme()
            AsyncImageWithLottie(
                Modifier
                    .padding(top = AppDimens.space8)
                    .fillMaxWidth()
                    .height(AppDimens.space140)
                    .clip(RoundedCornerShape(AppDimens.space4Third))
                    .border(
                        border = BorderStroke(
                            width = AppDimens.space1,
                            color = DriverTheme.colorsLegacy.backgroundNavBar
                        ),
                        shape = RoundedCornerShape(AppDimens.space4Third)
                    ),
                imageUrl = image.imageUrl,
                placeholderRes = image.errorResId,
                lottieRawRes = if (isDarkTheme) {
                    image.lottieAnimationDarkResId
                } else {
                    image.lottieAnimationLightResId
                }
            )
        }
        // The message is passed to HtmlText as markup and can be selected by the user.
        item.message?.let { message ->
            HtmlText(
                modifier = Modifier
                    .padding(top = AppDimens.space8),
                text = message,
                isSelectable = true,
                fontSize = AppDimens.textSize16
            )
        }
        // The chip background is drawn between two paddings. The top padding spaces the chip from
        // the message, and the inner horizontal and vertical padding gives the grey background, at
        // half alpha, room around the tag.
        item.tag?.let { tag ->
            Text(
                modifier = Modifier
                    .padding(top = AppDimens.space8)
                    .background(
                        color = AppColors.grey700.copy(alpha = 0.5f),
                        shape = RoundedCornerShape(AppDimens.space4Fifth)
                    )
                    .padding(horizontal = AppDimens.space8, vertical = AppDimens.space4),
                text = tag,
                color = DriverTheme.colorsLegacy.textOnMain,
                style = DriverTheme.typographyLegacy.subtitleStyle()
            )
        }
        // The button is shown only when deepLink is non-null. The click does not open the link
        // here; the lambda captures deepLink and sends it to the view model in DeepLinkClicked.
        item.deepLink?.let { deepLink ->
            DriverButton(
                modifier = Modifier
                    .padding(top = AppDimens.space16)
                    .fillMaxWidth()
                    .height(AppDimens.space48Alt),
                state = BannerButtonState(
                    text = stringResource(R.string.quotes_read_all_on_site),
                    onClick = {
                        onEvent(NewsDetailsEvent.DeepLinkClicked(deepLink = deepLink))
                    }
                )
            )
        }
    }
}

/**
 * The ColumnScope receiver is what makes .weight(1f) available below, so Error can only be
 * called inside a Column.
 */
@Composable
private fun ColumnScope.Error(
    onEvent: (NewsDetailsEvent) -> Unit
) {
    // weight(1f) comes from the ColumnScope receiver and gives the info view the column's
    // remaining height. Its button sends ReloadClicked so the view model can retry loading.
    InfoView(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f),
        item = InfoViewItem(
            title = stringResource(R.string.ds_news_error_title),
            description = stringResource(R.string.ds_news_error_description),
            imageRes = R.drawable.love_logo,
            button = InfoViewItem.Button(
                text = stringResource(R.string.error_load_data_action),
                callback = {
                    onEvent(NewsDetailsEvent.ReloadClicked)
                }
            )
        )
    )
}
