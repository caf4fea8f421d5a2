/*
 * Extends o_2 with the fully qualified PhoneNumberFormatter as type argument.
 */
package app.di

import gh.o_2

class PhoneNumberFormatterType : o_2<phone2.PhoneNumberFormatter>()
