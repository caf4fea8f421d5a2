/*
 * Renders the courier permissions screen: a toolbar with back navigation, a title, a description,
 * one row per permission showing whether it is granted, and a bottom button that asks for
 * permissions. The screen holds no state of its own. Every granted flag is read from viewState,
 * and both user actions go straight to the caller's lambdas, so the icons change only when the
 * caller recomposes with a new view state. Scaffold places the toolbar and the button, and the
 * content column stacks Title, Description and then the three Permission rows in a fixed order.
 */
package app.permission2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.BaseToolbar
import app.ui.components.MainActionButton
import app.ui.components.NavigationConfig
import app.ui.components.SimpleText
import app.ui.components.SimpleTextItem
import app.ui.components.TitleValueItem
import app.ui.components.TitleValue
import locale.stringResource
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.permissions.PermissionViewState
import ui.theme.DriverTheme

/**
 * The caller owns the view state and reacts to back and grant presses; tapping grant does not
 * itself change any row.
 */
@Composable
fun CourierPermissionsScreen(
    viewState: PermissionViewState,
    onBackPressed: () -> Unit,
    onGrantPermissionsPressed: () -> Unit,
) {
    // The padding Scaffold passes to content is applied to the Surface below, so the content does
    // not sit under the toolbar or the bottom button.
    Scaffold(topBar = {
        BaseToolbar(
            title = stringResource(StringResources.permissionsToolbarTitle),
            navigationConfig = NavigationConfig(callback = onBackPressed)
        )
    }, bottomBar = {
        MainActionButton(
            modifier = Modifier
                .padding(horizontal = AppDimens.space8, vertical = AppDimens.space12)
                .wrapContentSize(), text = stringResource(StringResources.grantPermissionsButton),
            onClick = onGrantPermissionsPressed
        )
    }, backgroundColor = DriverTheme.colorsLegacy.backgroundMain, content = { padding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            color = DriverTheme.colorsLegacy.backgroundMain,
        ) {
            // Scaffold, Surface and Column all use the same background colour, so no layer shows a
            // different colour behind the rows.
            Column(
                modifier = Modifier.fillMaxSize().background(DriverTheme.colorsLegacy.backgroundMain),
            ) {
                Title()
                Description()
                // Rows appear in the order location, notification, overlay, and each reads one
                // flag; for example, overlayGranted false gives the overlay row the denied icon.
                val permissionState = viewState.permissionState
                Permission(PermissionInfo.Location, permissionState.locationGranted)
                Permission(
                    PermissionInfo.Notification,
                    permissionState.notificationGranted
                )
                Permission(
                    PermissionInfo.Overlay,
                    permissionState.overlayGranted
                )
            }
        }
    })
}

/**
 * Uses the same side padding as Title but no top padding, because Title's bottom padding already
 * separates the two.
 */
@Composable
private fun Description() {
    SimpleText(
        modifier = Modifier.padding(
            start = AppDimens.space12,
            end = AppDimens.space12,
            bottom = AppDimens.space10
        ),
        item = SimpleTextItem(
            text = stringResource(StringResources.permissionsDescription),
            backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
            textStyle = DriverTheme.typographyLegacy.mainStyle.copy(color = DriverTheme.colorsLegacy.textOnMain)
        )
    )
}

/**
 * Only the right-hand icon depends on granted; the left icon, title text and colours come from
 * permissionInfo and the theme.
 */
@Composable
private fun Permission(permissionInfo: PermissionInfo, granted: Boolean) {
    TitleValue(
        item = TitleValueItem(
            drawableLeftRes = permissionInfo.drawableResId,
            text = stringResource(permissionInfo.titleResId),
            drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
            drawableRightRes = if (granted) DrawableIds.permissionGrantedIcon else DrawableIds.permissionDeniedIcon,
            valueColor = DriverTheme.colorsLegacy.textOnMain,
            backgroundColor = DriverTheme.colorsLegacy.backgroundMain
        )
    )
}

/**
 * The title is drawn in AppColors.redLight instead of the on-main text colour used elsewhere here,
 * and it is the only text in the column with top padding.
 */
@Composable
private fun Title() {
    SimpleText(
        modifier = Modifier.padding(
            start = AppDimens.space12,
            end = AppDimens.space12,
            top = AppDimens.space16,
            bottom = AppDimens.space10
        ),
        item = SimpleTextItem(
            text = stringResource(StringResources.permissionsTitle),
            backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
            textStyle = DriverTheme.typographyLegacy.mainStyle.copy(color = AppColors.redLight)
        )
    )
}
