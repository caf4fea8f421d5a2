/*
 * Renders the account-deletion screen: a toolbar, a header, a lazy list of checkable reasons
 * ending in a comment row, and a confirm button. All rendering comes from a nullable
 * ViewState.Content, and every user action goes to the CalraVel callbacks object, so these
 * composables keep no state of their own. DeleteAccountScreen wraps DeleteAccountScreenContent in
 * a Scaffold, and that content hosts ReasonsList, which emits one Reason per entry and then the
 * Comment row. HandleDialogs is called on its own and shows a red message dialog only for the
 * Error dialog state.
 */
package ua.com.evrivel.uklondriver.features.profile.account.deleteaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme4.AppColors
import app.theme4.AppDimens
import components.BaseToolbar
import app.ui.components.DriverButton
import app.ui.components.BannerButtonState
import app.ui.components.MessageDialogItem
import app.ui.components.NavigationConfig
import app.ui.components.TextCheckBox
import app.ui.components.TextCheckBoxItem
import components.showMessageDialog
import courier.main.animation.DialogColorSchema
import calravel.CalraVel
import ui.theme.DriverTheme
import locale.stringResource
import ua.com.evrivel.uklondriver.R

/**
 * A full-width clickable row whose tap goes to onCommentClicked, with a trailing arrow icon.
 */
@Composable
private fun Comment(
    content: DeleteAccountViewModel.ViewState.Content?,
    callbacks: CalraVel
) {
    // A null content, a null comment and an empty comment all take the label-only branch, because
    // isNullOrEmpty covers each case.
    val comment = content?.comment
    // Without a comment only the label is shown; with one, the label moves above the comment
    val (title, subtitle) = if (comment.isNullOrEmpty()) {
        stringResource(R.string.comment) to null
    } else {
        comment to stringResource(R.string.comment)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(DriverTheme.colorsLegacy.backgroundMain)
            .clickable { callbacks.onCommentClicked() }
            .padding(horizontal = AppDimens.space12, vertical = AppDimens.space16),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the texts take whatever width the arrow icon leaves, so the icon stays
        // at the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = DriverTheme.typographyLegacy.bodyStyle
                )
            }
            // The title is capped at one line with an ellipsis, so a long comment is cut off here
            // rather than growing the row.
            Text(
                modifier = Modifier.padding(top = AppDimens.space4),
                text = title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = DriverTheme.typographyLegacy.mainStyle
            )
        }
        Icon(
            tint = AppColors.green,
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow),
            contentDescription = null
        )
    }
}

/**
 * The back arrow calls onBackClicked, and the Scaffold's inner padding is applied to the Surface
 * so the content starts below the toolbar.
 */
@Composable
fun DeleteAccountScreen(
    content: DeleteAccountViewModel.ViewState.Content?,
    callbacks: CalraVel
) = Scaffold(
    topBar = {
        BaseToolbar(
            title = stringResource(id = R.string.evrivel_driver_settings_delete_account),
            navigationConfig = NavigationConfig(iconTint = DriverTheme.colorsLegacy.textOnMain, callback = callbacks.onBackClicked),
            contentColor = DriverTheme.colorsLegacy.textOnMain
        )
    },
    content = { padding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            color = DriverTheme.colorsLegacy.backgroundCard,
        ) {
            DeleteAccountScreenContent(content = content, callbacks = callbacks)
        }
    },
)

@Composable
fun DeleteAccountScreenContent(
    content: DeleteAccountViewModel.ViewState.Content?,
    callbacks: CalraVel
) {
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // Giving this column weight 1 makes the header and list fill all height the button leaves,
        // which pins the button to the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                color = DriverTheme.colorsLegacy.textOnMain,
                text = stringResource(
                    id = R.string.evrivel_driver_delete_account_screen_why_delete_title
                ),
                modifier = Modifier
                    .padding(
                        start = AppDimens.space12,
                        top = AppDimens.space16,
                        end = AppDimens.space12,
                        bottom = AppDimens.space12
                    )
                    .background(DriverTheme.colorsLegacy.backgroundCard),
                fontSize = AppDimens.titleTextSize
            )
            ReasonsList(content = content, callbacks = callbacks)
        }
        // The button is enabled only when content exists and its flag is true; a null content
        // leaves it disabled.
        DriverButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.space8),
            state = BannerButtonState(
                text = stringResource(R.string.evrivel_driver_settings_delete_account_confirm),
                onClick = callbacks.onDeleteAccountClicked,
                contentColor = DriverTheme.colorsLegacy.textOnMain,
                backgroundColor = AppColors.green,
                enabled = content?.isDeleteAccountButtonEnabled ?: false
            )
        )
    }
}

/**
 * Title and description come from resource ids carried by the Error state, and the single OK
 * button runs onOkClicked.
 */
@Composable
private fun ErrorDialog(
    dialogState: DeleteAccountViewModel.ViewState.DialogState.Error,
    onOkClicked: () -> Unit
) = showMessageDialog(MessageDialogItem(
    title = stringResource(dialogState.titleRes),
    description = stringResource(dialogState.descriptionRes),
    buttonText = stringResource(R.string.general_ok),
    colorSchema = DialogColorSchema.RED
), onOkClicked)

@Composable
fun HandleDialogs(
    dialogState: DeleteAccountViewModel.ViewState.DialogState?,
    onOkClicked: () -> Unit
) {
    // A null state or any DialogState other than Error shows nothing.
    if (dialogState is DeleteAccountViewModel.ViewState.DialogState.Error) {
        ErrorDialog(dialogState = dialogState, onOkClicked = onOkClicked)
    }
}

@Composable
private fun Reason(
    reason: DeleteAccountViewModel.ViewState.Content.UIReason,
    callbacks: CalraVel
) {
    // The title prefers the string resource, then the plain text, then an empty string; with
    // titleRes null and titleText "Other", the row shows "Other".
    val title = reason.titleRes?.let { stringResource(id = it) } ?: reason.titleText ?: ""
    Box(
        modifier = Modifier
            .background(DriverTheme.colorsLegacy.backgroundMain)
    ) {
        // On toggle, the checkbox passes its value together with this row's reason to
        // onItemChecked, so the selection lives in the view state and not here.
        TextCheckBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDimens.space56)
                .padding(start = AppDimens.space12),
            item = TextCheckBoxItem(
                text = title,
                isChecked = reason.isSelected,
            ),
            checkBoxCallback = { callbacks.onItemChecked(it, reason.reason) }
        )
    }
}

/**
 * With a null content or a null reasons list, the column holds only the comment row; reasons use
 * no key, so rows are tracked by position.
 */
@Composable
private fun ReasonsList(
    content: DeleteAccountViewModel.ViewState.Content?,
    callbacks: CalraVel
) = LazyColumn(
    modifier = Modifier.padding(vertical = AppDimens.space8),
    verticalArrangement = Arrangement.spacedBy(space = AppDimens.space2),
    content = {
        content?.reasons?.let { reasons ->
            items(reasons, key = null) { item: DeleteAccountViewModel.ViewState.Content.UIReason ->
                Reason(item, callbacks = callbacks)
            }
        }
        item {
            // The comment row is always added after the reasons, so it is always the last item.
            Comment(content = content, callbacks = callbacks)
        }
    }
)
