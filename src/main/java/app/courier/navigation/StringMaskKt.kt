package app.courier.navigation

import android.content.Context
import app.locale.getStringSafe
import app.mocklocation.StringRes2

/**
 * Values no longer than visibleLettersLength come back unmasked, e.g. "1234" with 4 stays "1234".
 */
fun String.maskAllButLast(context: Context, visibleLettersLength: Int): String {
    // Longer values keep only their last visibleLettersLength characters behind a mask
    return if (this.length > visibleLettersLength) {
        String.format(
            context.getStringSafe(StringRes2.maskedTextFormat),
            context.getStringSafe(StringRes2.maskSymbols),
            this.substring(this.length - visibleLettersLength)
        )
    } else {
        this
    }
}
