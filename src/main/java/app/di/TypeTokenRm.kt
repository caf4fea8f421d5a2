/*
 * Fixes PhoneNumberFormatter as the type argument of an o_2 subclass.
 */
package app.di

import phone2.PhoneNumberFormatter
import gh.o_2

class TypeTokenRm : o_2<PhoneNumberFormatter>()
