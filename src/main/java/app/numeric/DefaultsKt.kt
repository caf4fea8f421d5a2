/*
 * Module-level defaults: the search mode is RADIUS and the locale is LOCALE_EN.
 */
package app.numeric

import app.domain.Locale2
import app.domain.SearchMode

val defaultRadius = SearchMode.RADIUS

val defaultLocale = Locale2.LOCALE_EN
