/*
 * Builds styled Compose AnnotatedString texts for driver-facing messages: restriction
 * explanations, account blocking reasons, a payment card deletion prompt, slash-divided and
 * two-colour labels, and a wallet balance. Restriction builders are Context extensions that read
 * each string through getStringSafe, write a plain prefix, a bold highlighted part and a plain
 * suffix into an AnnotatedString.Builder, and pair the result with a title in a
 * TitleHeaderDescriptionItem. Blocking reason text picks a title and description either from one
 * reason or from combinations of several. The @Composable helpers read resources or theme colours
 * and so must run inside composition, while the Context extensions and joinColoredStrings need no
 * composition.
 */
package app.text.annotated

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.domain.BlockReason2
import app.locale.getStringSafe
import app.mocklocation.ColorRes2
import app.mocklocation.StringRes2
import app.money.MoneyAmount
import app.numeric.isNegative
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.TitleHeaderDescriptionItem
import driver.restriction.RestrictionTypes
import driver.restriction.countEnabledTypes
import locale.stringResource
import locale.stringResourceWithArgs
import ui.theme.DriverTheme

/**
 * Cuts s into three spans by position alone, using the length of parts[0]: the whole part plus the
 * one separator character, then exactly the next two characters, then the rest. For s = "1234.56
 * $" and parts[0] = "1234", the spans are "1234.", "56" and " $". The outer spans use textSize28
 * and the middle span titleTextSize, and a negative amount colours all three with amountNegative.
 * s must hold a separator right after parts[0] and at least two characters after it, or substring
 * throws StringIndexOutOfBoundsException.
 */
@Composable
private fun formatFractionParts(
    s: String,
    parts: List<String>,
    isNegative: Boolean
): AnnotatedString {
    return buildAnnotatedString {
        withStyle(SpanStyle(colorResource(if (isNegative) ColorRes2.amountNegative else ColorRes2.amountWhole), AppDimens.textSize28)) {
            append(s.substring(0, parts[0].length + 1))
        }

        withStyle(SpanStyle(colorResource(if (isNegative) ColorRes2.amountNegative else ColorRes2.amountFraction), AppDimens.titleTextSize)) {
            append(s.substring(parts[0].length + 1, parts[0].length + 3))
        }

        withStyle(SpanStyle(colorResource(if (isNegative) ColorRes2.amountNegative else ColorRes2.amountWhole), AppDimens.textSize28)) {
            append(s.substring(parts[0].length + 3))
        }
    }
}

/**
 * Joins the labels with ", ", bolds the whole joined run, and places it between restrictionPrefix
 * and restrictionListSuffix with single spaces. For ["A", "B"] the result reads "prefix A, B
 * suffix", with only "A, B" bold. appendRestrictionList calls this only when the list is
 * non-empty.
 */
private fun appendJoinedRestrictions(
    context: Context,
    restrictions: List<String>,
    details: AnnotatedString.Builder
) {
    val joined = restrictions.joinToString(", ")
    val boldJoined = buildAnnotatedString {
        append(joined)
        // The range 0 until length covers the whole inner builder, because at this point it holds
        // only the joined labels.
        addStyle(SpanStyle(fontWeight = FontWeight.Bold), 0, length)
    }
    details.append(getStringSafe(context, StringRes2.restrictionPrefix))
    details.append(" ")
    details.append(boldJoined)
    details.append(" ")
    details.append(getStringSafe(context, StringRes2.restrictionListSuffix))
}

/**
 * Maps one reason to a pair of title and description resource ids. Reasons about self-employment
 * and collaboration get blockedCollaborationTitle, and all the others get blockedAccountTitle.
 * OTHER and UNSPECIFIED share the generic description. Because the when is used as an expression
 * with no else branch, a new BlockReason2 constant will not compile until a branch is added here.
 */
private fun Context.singleBlockingReasonText(
    blockingReason: BlockReason2
): TitleHeaderDescriptionItem {
    val (title, descriptionId) = when (blockingReason) {
        BlockReason2.FORGERY_DOCUMENTS ->
            StringRes2.blockedAccountTitle to StringRes2.blockReasonForgeryDocuments

        BlockReason2.FRAUD_ACTION_WITH_ORDER ->
            StringRes2.blockedAccountTitle to StringRes2.blockReasonFraudActionWithOrder

        BlockReason2.BYPASS_BLOCKING ->
            StringRes2.blockedAccountTitle to StringRes2.blockReasonBypassBlocking

        BlockReason2.ACCOUNT_SHARING ->
            StringRes2.blockedAccountTitle to StringRes2.blockReasonAccountSharing

        BlockReason2.LOW_RATING ->
            StringRes2.blockedAccountTitle to StringRes2.blockReasonLowRating

        BlockReason2.BY_USER_BLOCK ->
            StringRes2.blockedAccountTitle to StringRes2.blockReasonByUserBlock

        BlockReason2.BY_SELF_EMPLOYMENT ->
            StringRes2.blockedCollaborationTitle to StringRes2.blockReasonBySelfEmployment

        BlockReason2.BY_EVRIVEL_COLLABORATION ->
            StringRes2.blockedCollaborationTitle to StringRes2.blockReasonByCollaboration

        BlockReason2.BY_SELF_EMPLOYMENT_IRRELEVANT_KIND_OF_ACTIVITY ->
            StringRes2.blockedCollaborationTitle to StringRes2.blockReasonIrrelevantActivity

        BlockReason2.BY_EVRIVEL_COLLABORATION_EXPIRATION ->
            StringRes2.blockedCollaborationTitle to StringRes2.blockReasonCollaborationExpiration

        BlockReason2.OTHER,
        BlockReason2.UNSPECIFIED ->
            StringRes2.blockedAccountTitle to StringRes2.blockReasonOtherDescription
    }

    return TitleHeaderDescriptionItem(
        getStringSafe(this, title),
        AnnotatedString(getStringSafe(this, descriptionId))
    )
}

/**
 * Unlike the single-reason case, the second value of each pair is an already resolved String, even
 * though the variable is named descriptionId. Branches are tested in order and the first match
 * wins, so a list with all four collaboration reasons gets the combined self-employment text. Any
 * other mix falls to the generic text. For example, [BY_SELF_EMPLOYMENT, LOW_RATING] gives
 * blockedAccountTitle with blockReasonOtherDescription, and so does an empty list.
 */
private fun Context.multipleBlockingReasonsText(
    blockingReasons: List<BlockReason2>
): TitleHeaderDescriptionItem {
    val (title, descriptionId) = when {
        blockingReasons.contains(BlockReason2.BY_SELF_EMPLOYMENT) &&
                blockingReasons.contains(BlockReason2.BY_EVRIVEL_COLLABORATION) ->
            StringRes2.blockedCollaborationTitle to getStringSafe(this, StringRes2.blockReasonSelfEmploymentAndCollaboration)

        // The two descriptions are separated by a blank line ("\n\n"), so they render as two
        // paragraphs in one description.
        blockingReasons.contains(BlockReason2.BY_SELF_EMPLOYMENT_IRRELEVANT_KIND_OF_ACTIVITY) &&
                blockingReasons.contains(BlockReason2.BY_EVRIVEL_COLLABORATION_EXPIRATION) ->
            StringRes2.blockedCollaborationTitle to (
                    getStringSafe(this, StringRes2.blockReasonIrrelevantActivity) +
                            "\n\n" +
                            getStringSafe(this, StringRes2.blockReasonCollaborationExpiration)
                    )

        else ->
            StringRes2.blockedAccountTitle to getStringSafe(this, StringRes2.blockReasonOtherDescription)
    }

    return TitleHeaderDescriptionItem(
        getStringSafe(this, title),
        AnnotatedString(descriptionId)
    )
}

/**
 * chainCustomRes supplies the label used for the chain-of-orders restriction, so callers can vary
 * its wording.
 */
fun Context.buildRestrictionInfo(
    restrictionType: RestrictionTypes,
    @StringRes chainCustomRes: Int
): TitleHeaderDescriptionItem {
    val title = getStringSafe(this, StringRes2.restrictionTitle)
    val details = buildAnnotatedString {
        // Chooses the cash-only sentence only when cash is set and countEnabledTypes returns 1.
        // With cash and cashless both set, the list path runs and names both of them.
        if (restrictionType.cash && restrictionType.countEnabledTypes() == 1) {
            appendBoldFullRestriction(this@buildRestrictionInfo, details = this)
        } else {
            appendRestrictionList(this@buildRestrictionInfo, restrictionType, this, chainCustomRes)
        }
    }
    return TitleHeaderDescriptionItem(
        title = title,
        description = details
    )
}

/**
 * Uses the same prefix, bold part, suffix layout as appendJoinedRestrictions, but the bold part is
 * the single restrictionCash label and the suffix is restrictionCashSuffix.
 */
private fun appendBoldFullRestriction(context: Context, details: AnnotatedString.Builder) {
    val text = getStringSafe(context, StringRes2.restrictionCash)
    val attributedText = buildAnnotatedString {
        append(text)
        addStyle(SpanStyle(fontWeight = FontWeight.Bold), 0, length)
    }
    details.append(getStringSafe(context, StringRes2.restrictionPrefix))
    details.append(" ")
    details.append(attributedText)
    details.append(" ")
    details.append(getStringSafe(context, StringRes2.restrictionCashSuffix))
}

/**
 * Collects labels in a fixed order: broadcast, offers, chain, sector queue, cash, cashless. offer
 * and filterOffer collapse into one "offers" label, so setting both adds it once.
 */
private fun appendRestrictionList(
    context: Context,
    restrictionType: RestrictionTypes,
    details: AnnotatedString.Builder,
    @StringRes chainCustomRes: Int
) {
    val restrictions = mutableListOf<String>()

    if (restrictionType.broadcast) {
        restrictions.add(getStringSafe(context, StringRes2.restrictionBroadcast))
    }
    if (restrictionType.offer || restrictionType.filterOffer) {
        restrictions.add(getStringSafe(context, StringRes2.restrictionOffers))
    }
    if (restrictionType.chainOfOrders) {
        restrictions.add(getStringSafe(context, chainCustomRes))
    }
    if (restrictionType.sectorQueue) {
        restrictions.add(getStringSafe(context, StringRes2.restrictionSectorQueue))
    }
    if (restrictionType.cash) {
        restrictions.add(getStringSafe(context, StringRes2.restrictionCash))
    }
    if (restrictionType.cashless) {
        restrictions.add(getStringSafe(context, StringRes2.restrictionCashless))
    }
    // With no flags set, the output is only the noRestrictions text, with no prefix or suffix.
    if (restrictions.isNotEmpty()) {
        appendJoinedRestrictions(context, restrictions, details)
    } else {
        details.append(getStringSafe(context, StringRes2.noRestrictions))
    }
}

/**
 * Exactly one reason goes to the per-reason mapping. Zero reasons and two or more reasons both go
 * to the combination rules, so an empty list yields the generic account-blocked text.
 */
fun Context.blockingReasonsInfo(
    blockingReasons: List<BlockReason2>
): TitleHeaderDescriptionItem {
    return if (blockingReasons.size == 1) singleBlockingReasonText(
        blockingReason = blockingReasons.single()
    ) else multipleBlockingReasonsText(blockingReasons)
}

/**
 * Reads only the cashless flag, and every other flag in restrictionType is ignored. The bold run
 * covers just primaryRestrictionHighlight.
 */
fun Context.buildPrimaryRestrictionInfo(
    restrictionType: RestrictionTypes
): TitleHeaderDescriptionItem {
    val title = getStringSafe(this, StringRes2.primaryRestrictionTitle)
    val details = buildAnnotatedString {
        if (restrictionType.cashless)
        {
            append(getStringSafe(this@buildPrimaryRestrictionInfo, StringRes2.cashlessRestrictionPrefix))
            append(" ")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold))
            {
                append(getStringSafe(this@buildPrimaryRestrictionInfo, StringRes2.primaryRestrictionHighlight))
            }
            append(" ")
            append(getStringSafe(this@buildPrimaryRestrictionInfo, StringRes2.primaryRestrictionSuffix))
        } else {
            append(getStringSafe(this@buildPrimaryRestrictionInfo, StringRes2.noRestrictions))
        }
    }
    return TitleHeaderDescriptionItem(
        title = title,
        description = details
    )
}

/**
 * Writes the primary cashless sentence, then ", ", then the simple-restriction sentence, each with
 * its own bold highlight. Like the primary and simple builders, it looks only at cashless.
 */
fun Context.buildExtendedRestrictionInfo(
    restrictionType: RestrictionTypes
): TitleHeaderDescriptionItem {
    val title = getStringSafe(this, StringRes2.extendedRestrictionTitle)
    val details = buildAnnotatedString {
        if (restrictionType.cashless) {
            append(getStringSafe(this@buildExtendedRestrictionInfo, StringRes2.cashlessRestrictionPrefix))
            append(" ")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(getStringSafe(this@buildExtendedRestrictionInfo, StringRes2.primaryRestrictionHighlight))
            }
            append(" ")
            append(getStringSafe(this@buildExtendedRestrictionInfo, StringRes2.primaryRestrictionSuffix))
            append(",")
            append(" ")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(getStringSafe(this@buildExtendedRestrictionInfo, StringRes2.simpleRestrictionHighlight))
            }
            append(" ")
            append(getStringSafe(this@buildExtendedRestrictionInfo, StringRes2.simpleRestrictionSuffix))
        } else {
            append(getStringSafe(this@buildExtendedRestrictionInfo, StringRes2.noRestrictions))
        }
    }
    return TitleHeaderDescriptionItem(
        title = title,
        description = details
    )
}

@Composable
fun formatDeletePaymentCardText(
    isCardVerified: Boolean,
    panTruncated: String
): AnnotatedString {
    // The formatted message receives the card prefix and the truncated card number as its two
    // arguments, in that order.
    val mainText = stringResourceWithArgs(
        StringRes2.deletePaymentCardMessage,
        stringResource(StringRes2.paymentCardPrefix),
        panTruncated
    )

    // When isCardVerified is set, the output is "required verified." on a line of its own above
    // the main text, and only the verified word is red. Otherwise only the main text appears.
    return buildAnnotatedString {

        //Если флаг установлен, сначала выводим отдельную строку-префикс
        if (isCardVerified) {
            val requiredPart = stringResource(StringRes2.deletePaymentCardRequired)
            val verifiedPart = stringResource(StringRes2.deletePaymentCardVerified)

            withStyle(
                style = SpanStyle(color = DriverTheme.colorsLegacy.textOnMain),
            ) {
                append(requiredPart)
            }

            append(" ")

            withStyle(
                style = SpanStyle(color = AppColors.redLight),
            ) {
                append(verifiedPart)
            }

            append(".")

            append("\n")
        }

        //Основной текст
        withStyle(style = SpanStyle(color = DriverTheme.colorsLegacy.textOnMain)) {
            append(mainText)
        }
    }
}

/**
 * Produces "value/max", with the slash coloured together with max. For value "3" and max "5", "3"
 * gets firstColor and "/5" gets secondColor. Because secondColor defaults to firstColor, omitting
 * it colours the whole text the same.
 */
@Composable
fun formatDividedText(
    value: String,
    max: String,
    firstColor: Color,
    secondColor: Color = firstColor
): AnnotatedString {
    return buildAnnotatedString {
        withStyle(SpanStyle(color = firstColor)) {
            append(value)
        }
        withStyle(SpanStyle(color = secondColor)) {
            append('/')
            append(max)
        }
    }
}

/**
 * Lists only broadcast, offers, chain and sector queue, so the cash and cashless flags never
 * appear here. It uses chainRestrictionSuffix, and it builds the bold list inline rather than
 * through appendJoinedRestrictions.
 */
fun Context.buildChainRestrictionInfo(
    restrictionType: RestrictionTypes,
    @StringRes chainCustomRes: Int
): TitleHeaderDescriptionItem {
    val title = getStringSafe(this, StringRes2.chainRestrictionTitle)
    val details = buildAnnotatedString {
        val restrictions = mutableListOf<String>()

        if (restrictionType.broadcast) {
            restrictions.add(getStringSafe(this@buildChainRestrictionInfo, StringRes2.restrictionBroadcast))
        }
        if (restrictionType.offer || restrictionType.filterOffer) {
            restrictions.add(getStringSafe(this@buildChainRestrictionInfo, StringRes2.restrictionOffers))
        }
        if (restrictionType.chainOfOrders) {
            restrictions.add(getStringSafe(this@buildChainRestrictionInfo, chainCustomRes))
        }
        if (restrictionType.sectorQueue) {
            restrictions.add(getStringSafe(this@buildChainRestrictionInfo, StringRes2.restrictionSectorQueue))
        }
        if (restrictions.isNotEmpty()) {
            val joined = restrictions.joinToString(", ")
            val boldJoined = buildAnnotatedString {
                append(joined)
                addStyle(SpanStyle(fontWeight = FontWeight.Bold), 0, length)
            }
            append(getStringSafe(this@buildChainRestrictionInfo, StringRes2.restrictionPrefix))
            append(" ")
            append(boldJoined)
            append(" ")
            append(getStringSafe(this@buildChainRestrictionInfo, StringRes2.chainRestrictionSuffix))
        } else {
            append(getStringSafe(this@buildChainRestrictionInfo, StringRes2.noRestrictions))
        }
    }
    return TitleHeaderDescriptionItem(
        title = title,
        description = details
    )
}

/**
 * Same layout as appendBoldFullRestriction, differing only in the suffix, blockRestrictionSuffix.
 */
private fun appendBoldRestrictionSuffix(context: Context, details: AnnotatedString.Builder) {
    val text = getStringSafe(context, StringRes2.restrictionCash)
    val attributedText = buildAnnotatedString {
        append(text)
        addStyle(SpanStyle(fontWeight = FontWeight.Bold), 0, length)
    }
    details.append(getStringSafe(context, StringRes2.restrictionPrefix))
    details.append(" ")
    details.append(attributedText)
    details.append(" ")
    details.append(getStringSafe(context, StringRes2.blockRestrictionSuffix))
}

/**
 * Only the cash flag matters: when it is set, the cash sentence appears whatever else is enabled,
 * and otherwise the noRestrictions text appears.
 */
fun Context.buildBlockRestrictionInfo(
    restrictionType: RestrictionTypes
): TitleHeaderDescriptionItem {
    val title = getStringSafe(this, StringRes2.blockRestrictionTitle)
    val details = buildAnnotatedString {
        if (restrictionType.cash) {
            appendBoldRestrictionSuffix(this@buildBlockRestrictionInfo, details = this)
        } else {
            append(getStringSafe(this@buildBlockRestrictionInfo, StringRes2.noRestrictions))
        }
    }
    return TitleHeaderDescriptionItem(
        title = title,
        description = details
    )
}

/**
 * Collects the same four labels as buildChainRestrictionInfo, but uses the
 * chainRestrictionDetailsTitle and chainRestrictionDetailsSuffix resources.
 */
fun Context.buildChainRestrictionDetails(
    restrictionType: RestrictionTypes,
    @StringRes chainCustomRes: Int
): TitleHeaderDescriptionItem {
    val title = getStringSafe(this, StringRes2.chainRestrictionDetailsTitle)
    val details = buildAnnotatedString {
        val restrictions = mutableListOf<String>()

        if (restrictionType.broadcast) {
            restrictions.add(getStringSafe(this@buildChainRestrictionDetails, StringRes2.restrictionBroadcast))
        }
        if (restrictionType.offer || restrictionType.filterOffer) {
            restrictions.add(getStringSafe(this@buildChainRestrictionDetails, StringRes2.restrictionOffers))
        }
        if (restrictionType.chainOfOrders) {
            restrictions.add(getStringSafe(this@buildChainRestrictionDetails, chainCustomRes))
        }
        if (restrictionType.sectorQueue) {
            restrictions.add(getStringSafe(this@buildChainRestrictionDetails, StringRes2.restrictionSectorQueue))
        }
        if (restrictions.isNotEmpty()) {
            val joined = restrictions.joinToString(", ")
            val boldJoined = buildAnnotatedString {
                append(joined)
                addStyle(SpanStyle(fontWeight = FontWeight.Bold), 0, length)
            }
            append(getStringSafe(this@buildChainRestrictionDetails, StringRes2.restrictionPrefix))
            append(" ")
            append(boldJoined)
            append(" ")
            append(getStringSafe(this@buildChainRestrictionDetails, StringRes2.chainRestrictionDetailsSuffix))
        } else {
            append(getStringSafe(this@buildChainRestrictionDetails, StringRes2.noRestrictions))
        }
    }
    return TitleHeaderDescriptionItem(
        title = title,
        description = details
    )
}

/**
 * Builds the same text as the second half of buildExtendedRestrictionInfo, as a standalone
 * sentence that starts with cashlessRestrictionPrefix.
 */
fun Context.buildSimpleRestrictionInfo(
    restrictionType: RestrictionTypes
): TitleHeaderDescriptionItem {
    val title = getStringSafe(this, StringRes2.simpleRestrictionTitle)
    val details = buildAnnotatedString {
        if (restrictionType.cashless) {
            append(getStringSafe(this@buildSimpleRestrictionInfo, StringRes2.cashlessRestrictionPrefix))
            append(" ")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(getStringSafe(this@buildSimpleRestrictionInfo, StringRes2.simpleRestrictionHighlight))
            }
            append(" ")
            append(getStringSafe(this@buildSimpleRestrictionInfo, StringRes2.simpleRestrictionSuffix))
        } else {
            append(getStringSafe(this@buildSimpleRestrictionInfo, StringRes2.noRestrictions))
        }
    }
    return TitleHeaderDescriptionItem(
        title = title,
        description = details
    )
}

fun joinColoredStrings(
    firstString: String,
    secondString: String,
    firstColor: Color,
    secondColor: Color
): AnnotatedString {
    return buildAnnotatedString {
        withStyle(SpanStyle(color = firstColor)) {
            append(firstString)
        }
        append(" ")
        withStyle(SpanStyle(color = secondColor)) {
            append(secondString)
        }
    }
}

@Composable
fun formatWalletBalance(
    amount: MoneyAmount,
    currencySymbol: String
): AnnotatedString {
    // SHOW_COINS keeps the fractional digits, which formatFractionParts expects as exactly two
    // characters after the separator.
    val s = amount.formatByPolicy(coinsPolicy = MoneyAmount.CoinsPolicy.SHOW_COINS)
    val value = "$s $currencySymbol"
    // Only parts[0] is used afterwards, and only for its length. The split relies on the formatted
    // amount using "." as its separator. Without one, parts[0] is the whole string and the first
    // substring in formatFractionParts would run past its end.
    val parts = value.split(".")
    // The sign is read from the numeric value rather than the text, so colouring does not depend
    // on how formatByPolicy writes a minus sign.
    val isNegative = amount.value.isNegative()
    return formatFractionParts(value, parts, isNegative)
}
