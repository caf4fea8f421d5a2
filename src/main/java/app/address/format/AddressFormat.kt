/*
 * Returns the first name, plus a space and last name unless isLimited is true.
 */
package app.address.format

import app.courier5.CourierProfileInfo

fun CourierProfileInfo.formatAddress(isLimited: Boolean): String =
    StringBuilder()
        .append(firstName)
        .append(when (isLimited) {
            true -> ""
            false -> " ${lastName}"
        })
        .toString()
