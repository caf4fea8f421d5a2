package app.locale

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.lokalise.sdk.LokaliseResources

/**
 * Resolves a plural-quantity string through Lokalise, falling back to the
 * bundled Android resources when Lokalise throws.
 *
 * Returns `""` when both providers fail; callers must tolerate empty output
 * in place of throwing.
 */
@Suppress("SwallowedException")
fun Context.getQuantityStringSafe(
    @PluralsRes stringRes: Int,
    quantity: Int,
    vararg formatArgs: Any,
): String =
    runCatching { LokaliseResources(this).getQuantityString(stringRes, quantity, *formatArgs) }
        .recoverCatching { resources.getQuantityString(stringRes, quantity, *formatArgs) }
        .getOrDefault("")

/**
 * Resolves a plain string identically to [getQuantityStringSafe]: prefers
 * the Lokalise-backed [LokaliseResources] when it succeeds, otherwise
 * delegates to the bundled Android resources. Both throwables are
 * swallowed; a total failure returns `""` instead of throwing, and no error
 * is rethrown, logged, or surfaced to the caller.
 */
@Suppress("SwallowedException")
fun Context.getStringSafe(@StringRes stringRes: Int): String =
    runCatching { LokaliseResources(this).getString(stringRes) }
        .recoverCatching { getString(stringRes) }
        .getOrDefault("")

/**
 * Resolves a formatted string identically to [getStringSafe]: prefers the
 * Lokalise-backed [LokaliseResources] when it succeeds, otherwise
 * delegates to the bundled Android resources. Format arguments are
 * forwarded to whichever provider produces the value. Both throwables are
 * swallowed; a total failure returns `""` instead of throwing, and no error
 * is rethrown, logged, or surfaced to the caller.
 */
@Suppress("SwallowedException")
fun Context.getFormattedStringSafe(
    @StringRes stringRes: Int,
    vararg formatArgs: Any?,
): String =
    runCatching { LokaliseResources(this).getString(stringRes, *formatArgs) }
        .recoverCatching { getString(stringRes, *formatArgs) }
        .getOrDefault("")
