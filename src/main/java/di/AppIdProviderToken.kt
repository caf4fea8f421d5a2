/*
 * Subclasses TypeReference with AppIdProvider fixed, so the type survives in the supertype.
 */
package di

import types.TypeReference
import app.usecase2.AppIdProvider

class AppIdProviderToken : TypeReference<AppIdProvider>()
