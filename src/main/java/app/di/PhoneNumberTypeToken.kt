/*
 * Subclasses TypeReference with PhoneNumberViewModel as its fixed type argument.
 */
package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.login.phonenumber.PhoneNumberViewModel

class PhoneNumberTypeToken : TypeReference<PhoneNumberViewModel>()
