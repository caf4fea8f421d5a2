/*
 * Extends o_2 with GetCreatePasskeyScreenShownUseCase as a concrete argument kept in the
 * signature.
 */
package app.di

import app.auth.passkey.GetCreatePasskeyScreenShownUseCase
import gh.o_2

class XoBTypeToken : o_2<GetCreatePasskeyScreenShownUseCase>()
