/*
 * Builds styled Compose AnnotatedStrings. buildDescription styles a whole resource string through
 * appendStyled and then puts a red bold span over its argument. deleteAccountInfoLink follows a
 * plain prefix with red underlined link text that carries the URL as a string annotation.
 */
package info.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import app.locale.getFormattedStringSafe
import app.logging2.Logger2
import app.theme4.AppColors
import app.theme4.AppDimens
import ui.theme.DriverTheme

fun AnnotatedString.Builder.appendStyled(
    text: String,
    color: Color,
    fontSize: TextUnit,
    fontFamily: FontFamily? = null,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null
) {
    append(text)
    // The style range is counted from the start of the builder
    addStyle(SpanStyle(color, fontSize, fontWeight, fontStyle, fontFamily = fontFamily), 0, text.length)
}

@Composable
fun deleteAccountInfoLink(prefix: String, link: String, linkDescription: String): AnnotatedString {
    // The annotation tag is the visible link text itself, so a click handler must query
    // getStringAnnotations with that same string to read the URL.
    return buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = DriverTheme.colorsLegacy.textOnCard,
                fontSize = AppDimens.textSize16,
            )
        ) {
            append("$prefix ")
        }
        // We attach this *URL* annotation to the rest of the content
        pushStringAnnotation(
            tag = linkDescription,
            annotation = link
        )
        withStyle(
            style = SpanStyle(
                color = AppColors.redLight,
                textDecoration = TextDecoration.Underline,
                fontSize = AppDimens.textSize16,
            ),
        ) {
            append(linkDescription)
        }
    }
}

fun Context.buildDescription(
    description: Description,
    color: Color,
    fontFamily: FontFamily?,
    fontStyle: FontStyle?,
    fontSize: TextUnit
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    // With an argument, the resource is formatted and the first occurrence of the argument is
    // highlighted; for example "Price 120" with argument "120" gives index 6, so the red bold span
    // covers 6 until 9.
    description.argument?.also { argument ->
        val text = getFormattedStringSafe(description.textResId, argument)
        val index = text.indexOf(argument)
        // The builder is still empty here, so the base style from appendStyled covers exactly the
        // formatted text.
        builder.appendStyled(text, color = color, fontSize = fontSize, fontFamily = fontFamily, fontStyle = fontStyle)
        // If the formatted text lacks the argument, only the base style applies.
        if (index != -1) {
            // A failing addStyle is logged as a warning rather than thrown, leaving the
            // base-styled text.
            runCatching {
                builder.addStyle(
                    SpanStyle(AppColors.redLight, fontSize, FontWeight.Bold, fontStyle, fontFamily = fontFamily),
                    index,
                    index + argument.length
                )
            }.onFailure {
                Logger2.instance.logWarningWithTag("getDoorToDoorPrice error: ", it.message)
            }
        }
    } ?: run {
        // Without an argument the raw resource string is used.
        builder.appendStyled(getString(description.textResId), color = color, fontSize = fontSize, fontFamily = fontFamily, fontStyle = fontStyle)
    }
    return builder.toAnnotatedString()
}
