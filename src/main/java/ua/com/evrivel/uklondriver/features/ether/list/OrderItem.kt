/*
 * Draws one order card for a list: a cost badge, an optional per-km price, the route, an optional
 * bonus row and a bottom strip of product-type and pre-order badges. OrderItem is the only public
 * entry point. It passes parts of the EtherOrder to the private composables, each of which renders
 * one section of the card. A tap sends ListEvent.OrderClicked with the order's id and timestamp.
 * For a deleted order the card ignores taps and is covered by a "removed" overlay.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.EtherRoute
import ui.theme.DriverTheme
import locale.stringResource
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.ether.list.EtherOrder.OrderCostInfo
import ua.com.evrivel.uklondriver.features.ether.list.EtherOrder.PreOrderInfo
import ua.com.evrivel.uklondriver.features.ether.list.EtherOrder.ProductTypeInfo

@Composable
private fun BonusBlock(text: String) {
    // BonusBlock emits this Spacer and the Row as siblings, so the gap lands in the caller's
    // Column above the bonus row rather than inside it.
    Spacer(Modifier.height(AppDimens.space4))
    Row(
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = AppDimens.space6,
                vertical = AppDimens.space4
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so contentDescription is null and the text alone carries the
        // meaning.
        Image(
            painterResource(R.drawable.ic_bonus_filled_16),
            null,
            Modifier.size(AppDimens.textSize24Alt)
        )
        Spacer(Modifier.width(AppDimens.space4))
        Text(text, color = AppColors.brown, style = DriverTheme.typographyLegacy.mainStyle)
    }
}

/**
 * Emits nothing when the product type is not highlighted and there is no pre-order. Otherwise it
 * shows two equal-weight cells, product badge on the left and pre-order badge on the right. A
 * missing badge is replaced by an empty weighted Spacer, so each badge keeps its half. For
 * example, with only a pre-order, the left half stays blank and the alarm badge sits in the right
 * half.
 */
@Composable
private fun BottomBlock(productTypeInfo: ProductTypeInfo, preOrderInfo: PreOrderInfo?) {
    // The outer Row guarantees a minimum height of space32 for the strip, whichever badges are
    // present.
    if (productTypeInfo.isHighlighted() || preOrderInfo != null) Row(
        modifier = Modifier.fillMaxWidth()
            .defaultMinSize(minHeight = AppDimens.space32),
        verticalAlignment = Alignment.Top
    ) {
        Row(verticalAlignment = Alignment.Top) {
            if (productTypeInfo.isHighlighted()) {
                // fillMaxHeight together with the background lets the badge colour stretch over
                // the available height instead of hugging the text.
                Row(
                    modifier = Modifier.fillMaxHeight()
                        .weight(1f)
                        .background(productTypeInfo.getBackground())
                        .padding(
                            horizontal = AppDimens.space8,
                            vertical = AppDimens.space6
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painterResource(productTypeInfo.getOrderTypeIcon()),
                        null,
                        Modifier.size(AppDimens.cardPadding)
                    )
                    Spacer(Modifier.width(AppDimens.space4))
                    // The product text is kept to one line with an ellipsis, so a long label
                    // cannot grow past its half-width cell.
                    Text(
                        text = productTypeInfo.getText(),
                        color = AppColors.green,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = DriverTheme.typographyLegacy.bodyStyle
                    )
                }
            } else {
                // This placeholder takes the left half so the pre-order badge cannot slide to the
                // left edge.
                Spacer(Modifier.weight(1f))
            }
            if (preOrderInfo != null) {
                Row(
                    modifier = Modifier.fillMaxHeight()
                        .weight(1f)
                        .background(AppColors.green)
                        .padding(
                            horizontal = AppDimens.space8,
                            vertical = AppDimens.space6
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The alarm icon is tinted grey500 to match the pre-order text beside it.
                    Image(
                        painterResource(R.drawable.ic_alarm), null,
                        Modifier.size(AppDimens.cardPadding),
                        colorFilter = ColorFilter.tint(AppColors.grey500)
                    )
                    Spacer(Modifier.width(AppDimens.space4))
                    Text(
                        preOrderInfo.getFormattedText(),
                        color = AppColors.grey500,
                        fontWeight = FontWeight.Medium,
                        style = DriverTheme.typographyLegacy.bodyStyle
                    )
                }
            } else {
                // This placeholder takes the right half so a lone product badge keeps exactly half
                // the width.
                Spacer(Modifier.weight(1f))
            }
        }
    }
}

/**
 * Both the badge background and its icon come from the payment type, so the cost badge is styled
 * per payment method.
 */
@Composable
private fun OrderCost(costInfo: OrderCostInfo) {
    Row(
        modifier = Modifier.wrapContentSize()
            .background(
                color = costInfo.paymentType.getOrderCostBgColor(),
                shape = RoundedCornerShape(AppDimens.space4)
            )
            .padding(
                horizontal = AppDimens.space12,
                vertical = AppDimens.space8
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResource(costInfo.paymentType.getOrderCostIcon()), contentDescription = null,
            colorFilter = ColorFilter.tint(AppColors.grey500)
        )
        Spacer(Modifier.width(AppDimens.space8))
        Text(text = costInfo.cost(), color = AppColors.grey500, style = DriverTheme.typographyLegacy.titleStyle)
    }
}

/**
 * The caller's modifier is applied to the outer Box, so external sizing and the click area cover
 * the whole card, overlay included.
 */
@Composable
fun OrderItem(modifier: Modifier, order: EtherOrder, onEvent: (ListEvent) -> Unit) {
    // The first argument is the enabled flag, so taps on deleted orders are ignored and no event
    // is sent.
    Box(
        modifier = modifier.clickable(!order.deleted, onClick = {
            onEvent(ListEvent.OrderClicked(order.orderId, order.timestamp))
        })
    ) {
        // The background sits on the Column rather than the Box, so the overlay below is drawn on
        // top of it.
        Column(modifier = Modifier.background(DriverTheme.colorsLegacy.backgroundMain)) {
            Spacer(Modifier.height(AppDimens.space8))
            Row(
                modifier = Modifier.padding(horizontal = AppDimens.space8)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                OrderCost(order.costInfo)
                // The weighted Spacer pushes the per-km price to the far end of the row, opposite
                // the cost badge.
                Spacer(Modifier.weight(1f))
                // The per-km price is shown only when priceForKm returns a value.
                order.costInfo.priceForKm()?.let {
                    PriceForKm(it)
                }
            }
            Spacer(Modifier.height(AppDimens.space8))
            EtherRoute(
                modifier = Modifier.fillMaxWidth(), item = order.routeInfo.createRouteItem()
            )
            Spacer(Modifier.height(AppDimens.space2))
            // The bonus row is added only when bonusInfo returns a string.
            order.bonusInfo()?.let {
                BonusBlock(it)
            }
            BottomBlock(order.productTypeInfo, order.preOrderInfo)
        }
        // Semi-transparent overlay over an order that has been removed
        if (order.deleted) {
            // matchParentSize sizes the overlay to the Box's content without changing the card's
            // own measured size. At alpha 0.9 the card shows faintly through it.
            Box(
                Modifier.matchParentSize()
                    .background(DriverTheme.colorsLegacy.backgroundMain.copy(alpha = 0.9f)),
                contentAlignment = Alignment.Center
            ) {
                Text(stringResource(R.string.ether_removed), style = DriverTheme.typographyLegacy.mainStyle)
            }
        }
    }
}

@Composable
private fun PriceForKm(text: String) {
    Text(text = text, style = DriverTheme.typographyLegacy.mainStyle)
}
