/*
 * Token whose TypeReference supertype fixes PhoneNumberFormatter as its argument.
 */
package di

import types.TypeReference
import phone2.PhoneNumberFormatter

class PhoneNumberFormatterToken : TypeReference<PhoneNumberFormatter>()
