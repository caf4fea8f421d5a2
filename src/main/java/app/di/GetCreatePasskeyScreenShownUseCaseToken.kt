/*
 * Empty o_2 subclass with GetCreatePasskeyScreenShownUseCase as its type argument and no members.
 */
package app.di

import app.auth.passkey.GetCreatePasskeyScreenShownUseCase
import gh.o_2

class GetCreatePasskeyScreenShownUseCaseToken : o_2<GetCreatePasskeyScreenShownUseCase>()
