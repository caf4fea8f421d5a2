/*
 * Subclasses o_2 so that ClearLocalStorageUseCase stays recorded in its generic superclass
 * signature.
 */
package app.di

import app.auth.passkey.ClearLocalStorageUseCase
import gh.o_2

class XoJTypeToken : o_2<ClearLocalStorageUseCase>()
