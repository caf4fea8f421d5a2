/*
 * Subclasses o_2 over PhoneNumberFormatter, another class with the same argument.
 */
package app.di

import phone2.PhoneNumberFormatter
import gh.o_2

class PhoneNumberFormatterTypeToken : o_2<PhoneNumberFormatter>()
