/*
 * Subclasses o_2 with PhoneNumberFormatter, the same type BalanceAltTypeKey carries.
 */
package app.di

import gh.o_2
import phone2.PhoneNumberFormatter

internal class BalanceTypeKey : o_2<PhoneNumberFormatter>()
