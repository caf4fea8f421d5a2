/*
 * Typed to PhoneNumberFormatter, as PhoneNumberFormatterToken is; it declares no members.
 */
package app.di

import phone2.PhoneNumberFormatter
import gh.o_2

class StorageTokenType : o_2<PhoneNumberFormatter>()
