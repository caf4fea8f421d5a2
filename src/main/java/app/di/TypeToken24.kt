/*
 * Subclasses o_2 with ClearSessionUseCase as its type argument; no body.
 */
package app.di

import app.auth.passkey.ClearSessionUseCase
import gh.o_2

class TypeToken24 : o_2<ClearSessionUseCase>()
