/*
 * Builds colored AnnotatedString texts for courier earnings and activity points by appending
 * localized labels from getStringSafe and amounts inside withStyle spans. The Composable builders
 * read theme colors during composition and cache the built text with remember. getDetailIncome and
 * the String helper bonusText are plain functions that can be called outside composition. getBonus
 * reuses bonusText for its colored part, and incomeDetailText forwards to getDetailIncome under
 * renamed color parameters.
 */
package app.courier.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.analytics.impl.StringResources
import app.locale.getStringSafe
import app.money.MoneyAmount
import app.theme4.AppColors
import ui.theme.DriverTheme

@Composable
fun getAddedActivityPoints(context: Context, points: Int): AnnotatedString {
    val customColorText = DriverTheme.colorsLegacy.textOnCard
    val customColorIcon = AppColors.redLight

    // Only points is a key, so the text, including the colors and context captured when it was
    // first built, is rebuilt only when points changes. Example: points 5 gives "+5 " in redLight,
    // followed by the added-points label.
    return remember(points) {
        buildAnnotatedString {
            withStyle(SpanStyle(color = customColorIcon)) {
                append("+")
                append(points.toString())
                append(" ")
            }
            withStyle(style = SpanStyle(color = customColorText)) {
                append(getStringSafe(context, StringResources.addedActivityPoints))
            }
        }
    }
}

@Composable
fun getBonus(
    context: Context,
    bonus: String,
    currencySymbol: String
): AnnotatedString {
    val customColorText = DriverTheme.colorsLegacy.textOnCard
    val customColorIcon = AppColors.brown

    return remember(bonus, currencySymbol) {
        buildAnnotatedString {
            // The whole bonusText output, its suffix label included, takes the brown color; only
            // the bonusDescription label uses the text color.
            withStyle(SpanStyle(color = customColorIcon)) {
                append(bonusText(context, bonus, currencySymbol))
            }
            withStyle(style = SpanStyle(color = customColorText)) {
                append(getStringSafe(context, StringResources.bonusDescription))
            }
        }
    }
}

/**
 * This function is neither Composable nor remembered, so the text is rebuilt on every call. Cash
 * is a preformatted string shown as it is, while cashless is formatted with formatSmart. Example:
 * cash "120", symbol "$" and a negative cashless give "120 $ " in cashColor, then the cash label,
 * then the cashless amount in redLight, then the debt label.
 */
fun getDetailIncome(
    context: Context,
    cash: String,
    cashless: MoneyAmount,
    currencySymbol: String,
    color: Color,
    cashColor: Color
): AnnotatedString {
    return buildAnnotatedString {
        withStyle(SpanStyle(color = cashColor)) {
            append(cash)
            append(" ")
            append(currencySymbol)
            append(" ")
        }
        withStyle(style = SpanStyle(color = color)) {
            append(getStringSafe(context, StringResources.cashIncome))
        }
        // The color here and the label chosen below both depend on cashless.isNegative; change
        // them together so the amount and its label stay consistent.
        withStyle(SpanStyle(
            color =
                if (cashless.isNegative)
                    AppColors.redLight
                else
                    cashColor
        )) {
            append(cashless.formatSmart())
            append(" ")
            append(currencySymbol)
            append(" ")
        }
        // Both labels use color, while the amounts use cashColor, or redLight for a negative
        // cashless amount.
        withStyle(style = SpanStyle(color = color)) {
            append(
                getStringSafe(
                    context, if (cashless.isNegative) {
                        StringResources.cashlessDebt
                    } else {
                        StringResources.cashlessIncome
                    }
                )
            )
        }
    }
}

@Composable
fun getRemainingOfferActivityPoints(
    context: Context,
    points: Int,
    customColorText: Color = DriverTheme.colorsLegacy.textOnMain,
    customColorIcon: Color = AppColors.redLight
): AnnotatedString {
    // Points 15 gives "<activity points label>: +15", with only the label part in customColorText.
    // Points is the only key, so passing new color arguments does not change a result that is
    // already remembered.
    return remember(points) {
        buildAnnotatedString {
            withStyle(SpanStyle(color = customColorText)) {
                append(getStringSafe(context, StringResources.activityPoints))
                append(":")
                append(" ")
            }
            withStyle(SpanStyle(color = customColorIcon)) {
                append("+")
                append(points.toString())
            }
        }
    }
}

@Composable
fun getDeclineOfferActivityPointsWarning(
    context: Context,
    points: Int,
    customColorText: Color = DriverTheme.colorsLegacy.textOnMain,
    customColorIcon: Color = AppColors.redLight
): AnnotatedString {
    // The text is the warning, then " <activity points label>: -N " in the icon color, then the
    // closing warning text. The minus sign is literal and points is appended unchanged, so 30
    // renders as -30.
    return remember(points) {
        buildAnnotatedString {
            withStyle(SpanStyle(color = customColorText)) {
                append(getStringSafe(context, StringResources.declineOfferWarning))
            }
            withStyle(SpanStyle(color = customColorIcon)) {
                append(" ")
                append(getStringSafe(context, StringResources.activityPoints))
                append(":")
                append(" ")
                append("-")
                append(points.toString())
                append(" ")
            }
            withStyle(SpanStyle(color = customColorText)) {
                append(getStringSafe(context, StringResources.activityPointsWarningEnd))
            }
        }
    }
}

@Composable
fun getExpiredOfferActivityPointsWarning(
    context: Context,
    points: Int,
    customColorText: Color = DriverTheme.colorsLegacy.textOnMain,
    customColorIcon: Color = AppColors.redLight
): AnnotatedString {
    // This has the same layout as the decline warning and differs only in the opening
    // expiredOfferWarning text.
    return remember(points) {
        buildAnnotatedString {
            withStyle(SpanStyle(color = customColorText)) {
                append(getStringSafe(context, StringResources.expiredOfferWarning))
            }
            withStyle(SpanStyle(color = customColorIcon)) {
                append(" ")
                append(getStringSafe(context, StringResources.activityPoints))
                append(":")
                append(" ")
                append("-")
                append(points.toString())
                append(" ")
            }
            withStyle(SpanStyle(color = customColorText)) {
                append(getStringSafe(context, StringResources.activityPointsWarningEnd))
            }
        }
    }
}

/**
 * Example: bonus "50" and symbol "$" give "+ 50 $ <suffix> ". The trailing space separates it from
 * the description that getBonus appends.
 */
fun bonusText(
    context: Context,
    bonus: String,
    currencySymbol: String
): String = "+ $bonus $currencySymbol ${getStringSafe(context, StringResources.bonusSuffix)} "

/**
 * textColor becomes the label color and subColor the cash color. The red for negative cashless
 * overrides subColor only for the cashless amount.
 */
fun incomeDetailText(
    context: Context,
    cashAmount: String,
    cashlessAmount: MoneyAmount,
    currencySymbol: String,
    textColor: Color,
    subColor: Color,
): AnnotatedString = getDetailIncome(context, cashAmount, cashlessAmount, currencySymbol, color = textColor, cashColor = subColor)
