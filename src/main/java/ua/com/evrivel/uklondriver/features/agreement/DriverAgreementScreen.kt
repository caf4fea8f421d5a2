/*
 * Renders the driver-agreement screen. The toolbar is built first, so the user can exit even
 * before content loads. Once content is present, the screen shows the HTML agreement in a
 * scrolling area above a fixed footer with an agreement checkbox, a sign button and a decline
 * button. Every user action is passed straight to the given AgreementCallbacks. The only state the
 * screen keeps is the remembered TextView, so the checkbox and the sign button change only when
 * the caller supplies a new contentState.
 */
package ua.com.evrivel.uklondriver.features.agreement

import app.theme4.AppColors
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.agreement.AgreementCallbacks
import app.theme2.ActivityTransitions
import app.theme4.AppDimens
import app.ui.components.BaseToolbar
import app.ui.components.BannerButtonState
import app.ui.components.DriverButton
import app.ui.components.NavigationConfig
import app.ui.components.TextCheckBox
import app.ui.components.TextCheckBoxItem
import locale.stringResource
import ua.com.evrivel.uklondriver.R
import ui.theme.DriverTheme

/**
 * Null contentState leaves just the toolbar and an empty card surface on screen.
 */
@Composable
internal fun DriverAgreementScreen(
    contentState: DriverAgreementViewModel.ViewState.ContentState?,
    callbacks: AgreementCallbacks,
) {
    // The navigation icon falls back to R.drawable.back while contentState is null, so the toolbar
    // always has an exit action wired to onExitClicked.
    Scaffold(
        topBar = {
            val navigationIconRes = contentState?.navigationIconRes ?: R.drawable.back
            BaseToolbar(
                title = stringResource(R.string.driver_contract),
                navigationConfig = NavigationConfig(
                    icon = ImageVector.vectorResource(navigationIconRes),
                    callback = callbacks.onExitClicked,
                ),
            )
        },
    ) { paddingValues ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            color = DriverTheme.colorsLegacy.backgroundCard,
        ) {
            // This null check smart-casts contentState, so the blocks below can read its fields
            // directly.
            if (contentState != null) {
                // With SpaceBetween and a weighted first child, the text area takes all spare
                // height and the footer stays pinned at the bottom.
                Column(verticalArrangement = Arrangement.SpaceBetween) {
                    // weight(1f) before verticalScroll keeps the scroll inside the leftover
                    // height, so a long agreement cannot push the buttons off screen.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                    ) {
                        // This context supplies the colors and dimensions for the TextView below.
                        val context = LocalContext.current
                        // The agreement is HTML, shown in a plain TextView so its links stay clickable
                        val textView = remember { TextView(context) }
                        // The update block runs after the view is created and again whenever the
                        // state it reads changes, so a new driverAgreementText replaces the text
                        // and reapplies all styling. LinkMovementMethod is what makes links inside
                        // the HTML respond to taps. The size is set in COMPLEX_UNIT_PX because
                        // getDimension already returns pixels; passing that value as sp would
                        // scale it twice. Padding is 16 at the sides and 20 at the top and bottom,
                        // with each pixel value truncated by toInt.
                        AndroidView(
                            factory = { textView },
                            update = {
                                it.text = ActivityTransitions.fromHtml(contentState.driverAgreementText)
                                it.movementMethod = LinkMovementMethod.getInstance()
                                it.setTextColor(ContextCompat.getColor(context, R.color.color_text_primary))
                                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_12))
                                it.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link))
                                it.setPadding(
                                    it.resources.getDimension(R.dimen.space_16).toInt(),
                                    it.resources.getDimension(R.dimen.space_20).toInt(),
                                    it.resources.getDimension(R.dimen.space_16).toInt(),
                                    it.resources.getDimension(R.dimen.space_20).toInt(),
                                )
                                it.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                            },
                        )
                    }
                    Box(modifier = Modifier) {
                        // The footer uses backgroundMain so it stands apart from the card-colored
                        // text area above it.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(DriverTheme.colorsLegacy.backgroundMain),
                        ) {
                            // The checked mark comes from isAgreeButtonEnabled rather than local
                            // state. A tap only reports the change through onAgreedChanged, and
                            // the box updates once a new contentState arrives.
                            TextCheckBox(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = AppDimens.space16,
                                        top = AppDimens.space8,
                                        end = AppDimens.space4,
                                        bottom = AppDimens.space20,
                                    ),
                                params = TextCheckBoxItem(
                                    text = stringResource(R.string.agreed_with_agreement),
                                    fontSize = AppDimens.textSize16,
                                    isChecked = contentState.isAgreeButtonEnabled,
                                ),
                                checkBoxCallback = callbacks.onAgreedChanged,
                            )
                            // The sign button reads the same isAgreeButtonEnabled flag, so it can
                            // be pressed only while the checkbox shows as checked.
                            DriverButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = AppDimens.space8,
                                        vertical = AppDimens.space16,
                                    ),
                                state = BannerButtonState(
                                    text = stringResource(R.string.sign),
                                    onClick = callbacks.onAcceptAgreementClicked,
                                    enabled = contentState.isAgreeButtonEnabled,
                                ),
                            )
                            // No enabled flag is passed to the decline button. It is styled with a
                            // green border on the card background.
                            DriverButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = AppDimens.space8,
                                        end = AppDimens.space8,
                                        bottom = AppDimens.space16,
                                    ),
                                state = BannerButtonState(
                                    text = stringResource(R.string.decline),
                                    onClick = callbacks.onDeclineAgreementClicked,
                                    borderColor = AppColors.green,
                                    backgroundColor = DriverTheme.colorsLegacy.backgroundCard,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}
