/*
 * Empty subclass of o_2 with type argument AppIdProvider; no members.
 */
package app.di

import app.usecase2.AppIdProvider
import gh.o_2

class AppIdProviderTypeToken : o_2<AppIdProvider>()
