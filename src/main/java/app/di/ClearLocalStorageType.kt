/*
 * Empty subclass of o_2 with type argument ClearLocalStorageUseCase.
 */
package app.di

import gh.o_2

class ClearLocalStorageType : o_2<app.auth.passkey.ClearLocalStorageUseCase>()
