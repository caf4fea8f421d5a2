/*
 * Empty o_2 subclass whose type argument is GetFacebookUrlUseCase.
 */
package app.di

import app.usecase.contacts.GetFacebookUrlUseCase
import gh.o_2

class FacebookUrlToken : o_2<GetFacebookUrlUseCase>()
