/*
 * Renders the account-deletion information screen in Compose. It shows a red toolbar, a scrollable
 * list of explanatory points and a full-width delete button. DeleteAccountInfoScreen holds no
 * state of its own: it draws whatever ScreenState it receives and sends every user action out as a
 * DeleteAccountInfoContract.Event through the single onEvent callback. ContentItems places a fixed
 * header ahead of one PointItem per point. PointItem shows each point as plain text, or as
 * clickable text when the point carries a link.
 */
package ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle

import app.profile.account2.DeleteAccountInfoComposables
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.BannerButtonState
import app.ui.components.BaseToolbar
import app.ui.components.DriverButton
import app.ui.components.NavigationConfig
import info.compose.deleteAccountInfoLink
import locale.stringResource
import ua.com.evrivel.uklondriver.R
import ui.theme.DriverTheme

@Composable
fun DeleteAccountInfoScreen(
    screenState: ScreenState,
    onEvent: (DeleteAccountInfoContract.Event) -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BaseToolbar(
                title = stringResource(id = R.string.account_delete_title),
                backgroundColor = AppColors.redLight,
                navigationConfig = NavigationConfig(
                    iconTint = AppColors.redLight,
                    callback = { onEvent(DeleteAccountInfoContract.Event.BackClicked) },
                )
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DriverTheme.colorsLegacy.backgroundMain)
                .padding(paddingValues),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives the list all the height left over after the button is measured. The
            // button therefore stays pinned at the bottom, and a long list scrolls instead of
            // pushing the button off screen.
            ContentItems(
                modifier = Modifier.weight(1f),
                points = screenState.points,
                onEvent = onEvent,
            )
            // Tapping the button only emits OnDeleteAccountClicked. Whatever handles onEvent
            // decides what follows.
            DriverButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppDimens.space8),
                state = BannerButtonState(
                    title = stringResource(id = R.string.account_delete_action),
                    backgroundColor = AppColors.redLight,
                    contentColor = AppColors.white,
                    onClick = { onEvent(DeleteAccountInfoContract.Event.OnDeleteAccountClicked) },
                )
            )
        }
    }
}

@Composable
private fun ContentItems(
    modifier: Modifier,
    points: List<ScreenState.Point>,
    onEvent: (DeleteAccountInfoContract.Event) -> Unit,
) {
    LazyColumn(modifier = modifier) {
        // The static header is always the first list entry, ahead of the points.
        item(content = DeleteAccountInfoComposables.itemContentLambda)
        // Points keep their list order. An empty list leaves only the header visible.
        items(points) { point ->
            PointItem(point, onEvent)
        }
    }
}

@Composable
private fun PointItem(
    point: ScreenState.Point,
    onEvent: (DeleteAccountInfoContract.Event) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppDimens.space12,
                top = AppDimens.space16,
                end = AppDimens.space12,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The dot is decorative, so its null contentDescription keeps screen readers from
        // announcing it. The top padding shifts it down relative to the start of the text.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_dot_small),
            contentDescription = null,
            modifier = Modifier.padding(top = AppDimens.space8),
            tint = AppColors.redLight,
        )
        // A point without a link is shown as plain text.
        if (point.link == null) {
            Text(
                text = stringResource(point.pointRes),
                modifier = Modifier.padding(start = AppDimens.space8),
                color = DriverTheme.colorsLegacy.textOnMain,
                fontSize = AppDimens.textSize16,
                style = TextStyle(lineHeight = AppDimens.textSize24),
            )
        } else {
            // The value named tag holds the link description text. It is passed as linkDescription
            // and is also the annotation tag searched for in onClick. A tap can only match if
            // deleteAccountInfoLink annotates the link under that same text.
            val tag = stringResource(id = point.link.linkDescriptionRes)
            // The value named link is the point's own text, which becomes the prefix before the
            // linked part.
            val link = stringResource(id = point.pointRes)
            val annotatedString = deleteAccountInfoLink(
                prefix = link,
                link = point.link.link,
                linkDescription = tag,
            )
            ClickableText(
                text = annotatedString,
                modifier = Modifier.padding(start = AppDimens.space8),
                style = TextStyle(lineHeight = AppDimens.textSize24),
                onClick = { offset ->
                    annotatedString.getStringAnnotations(tag, offset, offset)
                        .firstOrNull()
                        ?.run { onEvent(DeleteAccountInfoContract.Event.OnLinkClicked(point.link.link)) }
                },
            )
        }
    }
}
