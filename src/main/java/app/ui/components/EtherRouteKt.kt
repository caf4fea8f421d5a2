/*
 * Draws one route card in a ConstraintLayout: a start point, an optional end point, and each
 * point's address on the right, a blue route icon in the middle and a distance column on the left.
 * Icons and distance columns align vertically to the top of their address block. An end barrier
 * over both distance columns fixes where the shared icon column begins. When the end point is
 * null, its address, icon and distance are not emitted, and the start icon is also tied to the
 * bottom of its address. A green badge with the intermediate point count sits between the two
 * icons when the count is above zero.
 */
package app.ui.components

import app.theme4.AppColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.mocklocation.StringRes2
import app.theme4.AppDimens
import locale.stringResource
import ui.theme.DriverTheme

@Composable
fun EtherRoute(modifier: Modifier = Modifier, item: EtherRouteInfoItem) {

    // The start point is always read without a null check. The end point is nullable, and each
    // block guarded by to != null below uses it to emit or skip the second row.
    val from = item.pointFrom
    val to = item.pointTo

    ConstraintLayout(
        modifier = modifier
            .padding(
                start = AppDimens.space8,
                top = AppDimens.space4,
                bottom = AppDimens.space4
            )
    ) {
        val (fromAddress, toAddress) = createRefs()
        val (fromIcon, toIcon, pathDivider) = createRefs()
        val intermediateCount = createRef()
        val (fromDistanceToPoint, toDistanceToPoint) = createRefs()

        // Distance labels end at this barrier, route icons start after it
        val iconToTextBarrier = createEndBarrier(
            fromDistanceToPoint, toDistanceToPoint
        )

        AddressBlock(
            modifier = Modifier
                .constrainAs(fromAddress) {
                    top.linkTo(parent.top, AppDimens.space4)
                    end.linkTo(parent.end)
                    start.linkTo(fromIcon.end)
                    // fillToConstraints stretches the block from the icon's end to the parent's
                    // end. A long address therefore wraps within the title's two lines instead of
                    // pushing past the card edge.
                    width = Dimension.fillToConstraints
                },
            address = from.address,
            sector = from.sector,
            isAddressTop = item.isAddressTopField
        )

        if (to != null) {
            AddressBlock(
                modifier = Modifier
                    .constrainAs(toAddress) {
                        // Stacking on fromAddress.bottom places the second row directly under the
                        // first, with a space4 gap.
                        top.linkTo(fromAddress.bottom, AppDimens.space4)
                        end.linkTo(parent.end)
                        start.linkTo(toIcon.end)
                        width = Dimension.fillToConstraints
                    },
                address = to.address,
                sector = to.sector,
                isAddressTop = item.isAddressTopField
            )
        }

        Image(
            painter = painterResource(id = from.routePointDrawableRes),
            contentDescription = "",
            modifier = Modifier
                .heightIn()
                .constrainAs(fromIcon) {
                    end.linkTo(fromAddress.start)
                    start.linkTo(iconToTextBarrier, AppDimens.space4)
                    top.linkTo(fromAddress.top, AppDimens.space4)
                    // With no end point, the icon is linked to both the top and the bottom of the
                    // single address block, so it is positioned within that block's height. With
                    // an end point, only the top is linked, and the divider runs down from the
                    // icon.
                    if (to == null) bottom.linkTo(fromAddress.bottom)
                },
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(AppColors.blue),
        )
        if (to != null) {
            Image(
                painter = painterResource(id = to.routePointDrawableRes),
                contentDescription = "",
                modifier = Modifier
                    .heightIn()
                    .constrainAs(toIcon) {
                        // The end icon copies the start icon's horizontal anchors, so both icons
                        // share one column starting after the barrier.
                        end.linkTo(fromIcon.end)
                        start.linkTo(fromIcon.start)
                        top.linkTo(toAddress.top, AppDimens.space4)
                    },
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(AppColors.blue)
            )
        }
        // The Spacer is the vertical route line, space2 wide. Its height is filled between the
        // bottom of the start icon and the top of the end icon.
        Spacer(
            Modifier
                .width(AppDimens.space2)
                .constrainAs(pathDivider) {
                    start.linkTo(fromIcon.start)
                    end.linkTo(fromIcon.end)
                    top.linkTo(fromIcon.bottom)
                    bottom.linkTo(toIcon.top)
                    height = Dimension.fillToConstraints
                }
                .background(AppColors.blue)
        )
        // Each distance column starts at the parent start and ends space8 before the barrier, so
        // both columns sit left of the icons. Its top uses the same offset from its address as the
        // icon does, so the number lines up with the icon.
        DistanceToPoint(
            modifier = Modifier
                .constrainAs(fromDistanceToPoint) {
                    start.linkTo(parent.start)
                    top.linkTo(fromAddress.top, AppDimens.space4)
                    end.linkTo(iconToTextBarrier, AppDimens.space8)
                }
                .wrapContentHeight()
                .wrapContentWidth(),
            text = from.distanceTo
        )

        if (to != null) {
            DistanceToPoint(
                modifier = Modifier
                    .constrainAs(toDistanceToPoint) {
                        start.linkTo(parent.start)
                        top.linkTo(toAddress.top, AppDimens.space4)
                        end.linkTo(iconToTextBarrier, AppDimens.space8)
                    }
                    .wrapContentHeight()
                    .wrapContentWidth(),
                text = to.distanceTo
            )
        }
        // The badge takes the divider's anchors, so it is centred on the route line. It is emitted
        // after the Spacer, so it is drawn over it. A count of zero or less shows no badge.
        if (item.intermediatePointsCount > 0) {
            Text(text = item.intermediatePointsCount.toString(),
                modifier = Modifier
                    .constrainAs(intermediateCount) {
                        start.linkTo(fromIcon.start)
                        end.linkTo(fromIcon.end)
                        top.linkTo(fromIcon.bottom)
                        bottom.linkTo(toIcon.top)
                    }
                    .wrapContentWidth()
                    .background(AppColors.green),
                color = AppColors.white,
                fontSize = AppDimens.textSize16,
                fontWeight = FontWeight.Black
            )
        }
    }
}


/**
 * Description text is coloured with textOnCard and cut off after maxLines.
 */
@Composable
private fun RoutePointDescription(text: String, maxLines: Int) {
    Text(
        text = text, color = DriverTheme.colorsLegacy.textOnCard,
        style = DriverTheme.typographyLegacy.mainStyle(),
        maxLines = maxLines,
    )
}

/**
 * Unlike the description, the title sets no colour, so it takes whatever colour titleStyle
 * supplies.
 */
@Composable
private fun RoutePointTitle(text: String, maxLines: Int) {
    Text(
        text = text, style = DriverTheme.typographyLegacy.titleStyle(),
        maxLines = maxLines
    )
}

/**
 * Stacks the distance value above a fixed localized caption, both centred on the column's width.
 */
@Composable
private fun DistanceToPoint(modifier: Modifier, text: String) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        Text(
            text = text,
            color = DriverTheme.colorsLegacy.textOnCard,
            style = DriverTheme.typographyLegacy.bodyStyle()
        )
        Text(
            text = stringResource(StringRes2.distanceCaption),
            color = DriverTheme.colorsLegacy.textOnCard,
            style = DriverTheme.typographyLegacy.captionStyle()
        )
    }
}

/**
 * Adds horizontal padding of space16 on both sides, inside the width given by the caller's
 * constraints. The flag chooses which string is the title. True gives the address as a two-line
 * title over a one-line sector. False gives the sector as a one-line title over a two-line
 * address. Either way, the address may take two lines and the sector one.
 */
@Composable
private fun AddressBlock(
    modifier: Modifier,
    address: String,
    sector: String,
    isAddressTop: Boolean
) {
    Column(
        modifier = modifier
            .padding(horizontal = AppDimens.space16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        if (isAddressTop) {
            RoutePointTitle(address, 2)
            // The same space2 gap separates title and description in both orders, so only the text
            // order changes between the two cases.
            Spacer(modifier = Modifier.height(AppDimens.space2))
            RoutePointDescription(sector, 1)
        } else {
            RoutePointTitle(sector, 1)
            Spacer(modifier = Modifier.height(AppDimens.space2))
            RoutePointDescription(address, 2)
        }
    }
}
