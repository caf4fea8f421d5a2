/*
 * Extends o_2 over PhoneNumberFormatter, declaring no members of its own.
 */
package app.di

import phone2.PhoneNumberFormatter
import gh.o_2

class PasswordPhoneFormatterToken : o_2<PhoneNumberFormatter>()
