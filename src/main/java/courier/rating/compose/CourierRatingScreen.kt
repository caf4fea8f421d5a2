/*
 * Builds the Compose screen that shows an order's payment summary and its rating: a Scaffold with
 * a tinted toolbar, and one card centred in the space below. CourierRatingScreen takes the tint
 * from the payment type's label item and passes it, with the same viewState and callbacks, to
 * TopBar and RatingCard, so the toolbar and the card's headline texts share one colour. The card
 * stacks its rows top to bottom, and some rows appear only when the view state holds data for
 * them. User actions leave the screen only through callbacks: onDoneClick from the toolbar icon
 * and onRatingClick from the stars.
 */
package courier.rating.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.courier.navigation.getAddedActivityPoints
import app.courier.navigation.incomeDetailText
import app.courier.title.Bonus
import app.rating.PaymentInfo
import app.rating.RatingCallbacks
import app.rating.RatingStars
import app.rating.RatingViewState
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.BaseToolbar
import app.ui.components.DriverLabel
import app.ui.components.DriverRating
import app.ui.components.IconText
import locale.stringResource
import locale.stringResourceWithArgs
import ui.theme.DriverTheme

@Composable
fun CourierRatingScreen(viewState: RatingViewState, callbacks: RatingCallbacks) {
    // Resolved once here and shared by the toolbar and the card, so a new payment type recolours
    // both together.
    val tintColor = colorResource(viewState.type.driverLabelItem.tint)

    // The content lambda applies the Scaffold's padding to the Box, so the card is laid out below
    // the top bar rather than under it.
    Scaffold(
        topBar = {
            TopBar(
                color = tintColor,
                callbacks.onDoneClick
            )
        },
        content = { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .background(DriverTheme.colorsLegacy.backgroundMain)
            ) {
                // Aligning to Center inside a fillMaxSize Box centres the card vertically in the
                // space left after the toolbar.
                RatingCard(
                    modifier = Modifier.align(alignment = Alignment.Center),
                    tintColor,
                    viewState,
                    callbacks
                )
            }
        },
    )
}

/**
 * Lays out the card's rows in a fixed order: label, title, cost, the income breakdown for mixed
 * payments only, bonus, activity points, a divider line, then the rating text and stars.
 */
@Composable
private fun RatingCard(
    modifier: Modifier,
    tintColor: Color,
    viewState: RatingViewState,
    callbacks: RatingCallbacks
) {
    // Read here because the income and activity-point texts need a Context, and it is also one of
    // the remember keys below.
    val context = LocalContext.current
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.space16, vertical = 0.dp),
        shape = RoundedCornerShape(AppDimens.space8Alt),
        backgroundColor = DriverTheme.colorsLegacy.backgroundCard,
    ) {
        // The column only wraps its children and centres them horizontally, so each row keeps its
        // own width.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(vertical = AppDimens.space16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DriverLabel(
                item = viewState.type.driverLabelItem,
                modifier = Modifier
                    .wrapContentWidth()
            )

            Text(
                text = stringResource(id = StringResources.ratingCardTitle),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = AppDimens.space16),
                color = tintColor,
                fontSize = AppDimens.titleTextSize,
            )
            // The format resource receives the cost first and the currency symbol second, so the
            // string must use its arguments in that order.
            Text(
                text = stringResourceWithArgs(
                    StringResources.orderCostFormat,
                    viewState.type.cost,
                    viewState.type.currencySymbol
                ),
                modifier = Modifier
                    .wrapContentSize(),
                color = tintColor,
                fontSize = AppDimens.textSize84,
            )

            // Both colours are also remember keys, so a theme change rebuilds the styled income
            // text instead of reusing the old colours.
            val textColor = DriverTheme.colorsLegacy.textOnMain

            // The cash and cashless breakdown is shown only for the Mixed payment type; any other
            // type skips this row completely.
            if (viewState.type is PaymentInfo.Mixed) {
                val subColor = DriverTheme.colorsLegacy.textOnCard
                IconText(
                    modifier = Modifier.padding(top = AppDimens.space16),
                    drawableRes = DrawableIds.incomeDetailIcon,
                    tint = AppColors.green,
                    // Kept across recompositions while its inputs stay the same
                    text = remember(
                        context,
                        viewState.type.cashAmount,
                        viewState.type.cashlessAmount,
                        viewState.type.currencySymbol,
                        textColor,
                        subColor
                    ) {
                        // Runs again whenever the amounts, currency or colours change.
                        incomeDetailText(
                            context = context,
                            cashAmount = viewState.type.cashAmount,
                            cashlessAmount = viewState.type.cashlessAmount,
                            currencySymbol = viewState.type.currencySymbol,
                            textColor = textColor,
                            subColor = subColor
                        )
                    }
                )
            }

            // An empty bonus adds no row at all, so the points row or the divider follows the cost
            // rows directly.
            if (viewState.type.bonus.isNotEmpty()) {
                Bonus(
                    bonus = viewState.type.bonus,
                    currencySymbol = viewState.type.currencySymbol
                )
            }

            // A null value leaves out the activity-points row; otherwise the value is turned into
            // an Int before it is formatted.
            viewState.pointsForCompletion?.let {
                IconText(
                    modifier = Modifier
                        .padding(top = AppDimens.space4),
                    drawableRes = DrawableIds.activityPointsIcon,
                    tint = Color.Unspecified,
                    text = getAddedActivityPoints(context, it.toInt())
                )
            }

            // The divider is drawn as a Spacer. Because padding comes before background in the
            // chain, the top gap stays uncoloured and only the space05-high strip is purple.
            Spacer(
                modifier = Modifier
                    .padding(top = AppDimens.space16)
                    .fillMaxWidth()
                    .background(AppColors.purple)
                    .height(AppDimens.space05)
            )
            // The raw rating is mapped to one entry, and the text, its colour and the number of
            // stars shown below all come from that entry, not from the raw value.
            val ratingStars = RatingStars.fromRating(viewState.ratingItem.rating)

            Text(
                text = stringResource(id = ratingStars.textResId),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = AppDimens.space16),
                fontSize = AppDimens.titleTextSize,
                color = colorResource(id = ratingStars.color)
            )

            // The star widget only shows the value, and every tap on it goes out through
            // onRatingClick.
            DriverRating(
                modifier = Modifier.padding(
                    vertical = AppDimens.space16
                ),
                rating = ratingStars.rating,
                onClick = callbacks.onRatingClick,
            )
        }
    }
}


/**
 * Draws the screen title and a single action icon, both in the given colour; a tap on the icon
 * calls onClick, which the screen wires to onDoneClick.
 */
@Composable
private fun TopBar(
    color: Color,
    onClick: () -> Unit
) {
    BaseToolbar(
        title = stringResource(id = StringResources.ratingScreenTitle),
        contentColor = color,
        actions = {
            IconButton(onClick = onClick) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = DrawableIds.toolbarActionIcon),
                    contentDescription = "",
                    tint = color
                )
            }
        },
    )
}
