/*
 * Declares an empty o_2 subclass typed to PhoneNumberFormatter, like BalanceTypeKey.
 */
package app.di

import gh.o_2
import phone2.PhoneNumberFormatter

internal class BalanceAltTypeKey : o_2<PhoneNumberFormatter>()
