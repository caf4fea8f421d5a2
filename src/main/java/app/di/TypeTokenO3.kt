/*
 * Type token naming GetCreatePasskeyScreenShownUseCase as its captured type.
 */
package app.di

import app.auth.passkey.GetCreatePasskeyScreenShownUseCase
import types.TypeReference

class TypeTokenO3 : TypeReference<GetCreatePasskeyScreenShownUseCase>()
