/*
 * Renders one contact row in a Compose list: a section header or a divider, then a clickable card
 * with a tinted icon, a single-line name and address text, and a contact-type label.
 * CourierContact first works out colors and header visibility through the private helpers, then
 * lays out the row. Other helpers map the Contact subtypes (Chat, CallOrMessage) and each
 * ContactType to drawable and string resource ids. Red emphasis applies only when the row is
 * highlighted and the contact is an active recipient, and unread chats keep the icon's own colors.
 */
package courier.contact.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.chat3.Contact
import app.chat3.isCall
import app.chat3.isChat
import app.chat3.isRecipient
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.Divider
import locale.stringResource
import locale.stringResourceWithArgs
import ui.theme.DriverTheme

/**
 * The outer Column stacks the header or divider above the card, and onContactClick is attached
 * only to the card row, so taps on the header do nothing.
 */
@Composable
fun CourierContact(
    item: Contact,
    isHighlighted: Boolean,
    isHeaderForced: Boolean,
    onContactClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val iconColor = getIconColor(item, isHighlighted)
        val foregroundColor = getForegroundColor(item, isHighlighted)
        val secondaryForegroundColor = getSecondaryColor(item, isHighlighted)
        // A highlighted recipient reaches this branch only when the header is forced, and then it
        // gets highlightedRecipientTitle. Otherwise the title follows contactType, for example
        // SENDER gives senderTitle.
        if (needShowHeader(item, isHighlighted, isHeaderForced)) {
            val headerText = if (isHighlighted && item.isRecipient) {
                stringResource(StringResources.highlightedRecipientTitle)
            } else {
                stringResource(item.getTitleHolderRes())
            }

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DriverTheme.colorsLegacy.backgroundMain)
                    .padding(vertical = AppDimens.space10, horizontal = AppDimens.space12),
                text = headerText,
                color = DriverTheme.colorsLegacy.textOnCard,
                fontSize = AppDimens.titleTextSize,
            )

        } else {
            // Without a header, a divider one space unit thick separates this row from the one
            // above.
            Divider(thickness = AppDimens.space1)
        }

        // remember keeps the same interaction source across recompositions, so the ripple state
        // tied to it is not reset on each redraw.
        val highlight = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = AppDimens.space64)
                .clickable(
                    interactionSource = highlight,
                    indication = ripple(bounded = true),
                    onClick = onContactClick
                )
                .background(DriverTheme.colorsLegacy.backgroundCard)
                .padding(vertical = AppDimens.space10, horizontal = AppDimens.space12),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            // A null iconColor gives a null ColorFilter, so the drawable is drawn with its own
            // colors.
            Image(
                painter = painterResource(item.getIconRes()),
                contentDescription = "",
                colorFilter = iconColor?.let { ColorFilter.tint(it) },
            )
            Spacer(modifier = Modifier.width(AppDimens.space8))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Shows the name alone or the name with its address, cut to one line with an
                // ellipsis when it is too long.
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = getContactInfo(item),
                    color = secondaryForegroundColor,
                    fontSize = AppDimens.textSize14,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.height(AppDimens.space4))
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(item.getContactTypeRes()),
                    color = foregroundColor,
                    fontSize = AppDimens.titleTextSize,
                )

            }
        }
    }
}

/**
 * The when has no else branch, so Chat and CallOrMessage must be the only Contact subtypes. Chat
 * icons depend on the unread state and CallOrMessage icons depend on their type.
 */
@DrawableRes
private fun Contact.getIconRes(): Int = when (this) {
    is Contact.Chat -> getHolderIconRes()
    is Contact.CallOrMessage -> getContactIconRes()
}

@Composable
private fun getContactInfo(item: Contact): String =
    if (item.address.isNullOrEmpty())
        /**
         * A null or empty address falls back to the name alone, so the "?: """ below only
         * satisfies nullability.
         */
        item.name
    else
        stringResourceWithArgs(StringResources.contactInfoFormat, item.name, item.address ?: "")

/**
 * A chat with unread messages gets chatUnreadIcon instead of chatIcon.
 */
@DrawableRes
private fun Contact.Chat.getHolderIconRes(): Int =
    if (this.hasUnreadMessages) DrawableIds.chatUnreadIcon else DrawableIds.chatIcon

/**
 * Maps each of the four ContactType values to the header title shown above the row.
 */
@Composable
private fun Contact.getTitleHolderRes(): Int = when (this.contactType) {
    Contact.ContactType.INITIATOR -> StringResources.initiatorTitle
    Contact.ContactType.SENDER -> StringResources.senderTitle
    Contact.ContactType.RECIPIENT -> StringResources.recipientTitle
    Contact.ContactType.RETURN_RECEIVER -> StringResources.returnReceiverTitle
}

/**
 * Picks the label under the name: chats use contactTypeChat, and CallOrMessage uses the call or
 * message label according to its type.
 */
@Composable
private fun Contact.getContactTypeRes(): Int = when {
    this is Contact.Chat -> StringResources.contactTypeChat
    this is Contact.CallOrMessage && this.type == Contact.CallOrMessage.CallOrMessageType.CALL ->
        StringResources.contactTypeCall
    this is Contact.CallOrMessage && this.type == Contact.CallOrMessage.CallOrMessageType.MESSAGE ->
        StringResources.contactTypeMessage
    else -> 0
}

@DrawableRes
private fun Contact.CallOrMessage.getContactIconRes(): Int =
    if (this.type == Contact.CallOrMessage.CallOrMessageType.CALL) {
        DrawableIds.callIcon
    } else {
        DrawableIds.messageIcon
    }

/**
 * This is the primary color for the contact-type label and the default icon tint. It turns
 * redLight only when all three conditions hold: highlighted, recipient and active.
 */
@Composable
private fun getForegroundColor(item: Contact, isHighlighted: Boolean): Color {
    return if (isHighlighted && item.isRecipient && item.isActive) {
        AppColors.redLight
    } else {
        DriverTheme.colorsLegacy.textOnMain
    }
}

/**
 * The name and address line uses the same redLight condition as getForegroundColor, but its
 * fallback is textOnCard instead of textOnMain.
 */
@Composable
private fun getSecondaryColor(item: Contact, isHighlighted: Boolean): Color {
    return if (isHighlighted && item.isRecipient && item.isActive) {
        AppColors.redLight
    } else {
        DriverTheme.colorsLegacy.textOnCard
    }
}

@Composable
private fun getIconColor(item: Contact, isHighlighted: Boolean): Color? {
    // Non-chat contacts count as read, so their icon is always tinted with the foreground color.
    // Only an unread chat returns null and keeps its icon untinted.
    val isUnread = (item as? Contact.Chat)?.hasUnreadMessages ?: false
    return if (isUnread) {
        null
    } else {
        getForegroundColor(item, isHighlighted)
    }
}

// A highlighted recipient gets no header unless it is forced.
@Composable
private fun needShowHeader(item: Contact, isHighlighted: Boolean, isHeaderForced: Boolean): Boolean =
    (!isHighlighted || !item.isRecipient || isHeaderForced) && (item.isChat || item.isCall)
