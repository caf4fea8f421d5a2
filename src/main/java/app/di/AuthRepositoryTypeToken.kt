/*
 * Captures AuthRepository; MockLocationInterceptorProvider keys its logoutUseCase lookup with it.
 */
package app.di

import typetokens.TypeCapture
import session.AuthRepository

internal class AuthRepositoryTypeToken : TypeCapture<AuthRepository>()
