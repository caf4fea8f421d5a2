/*
 * Fixes o_2's argument to GetCreatePasskeyScreenShownUseCase; the class is empty.
 */
package app.di

import app.auth.passkey.GetCreatePasskeyScreenShownUseCase
import gh.o_2

class CreatePasskeyScreenShownTypeToken : o_2<GetCreatePasskeyScreenShownUseCase>()
