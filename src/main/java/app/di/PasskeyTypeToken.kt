/*
 * Subclasses TypeReference with PasskeyViewModel as its fixed type argument.
 */
package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.login.passkey.PasskeyViewModel

class PasskeyTypeToken : TypeReference<PasskeyViewModel>()
