/*
 * o_2<PhoneNumberFormatter> subclass; StorageTokenType shares the same type argument.
 */
package app.di

import phone2.PhoneNumberFormatter
import gh.o_2

class PhoneNumberFormatterToken : o_2<PhoneNumberFormatter>()
