/*
 * Extends o_2 with AppIdProvider as a concrete argument kept in its generic superclass signature.
 */
package app.di

import app.usecase2.AppIdProvider
import gh.o_2

class ESoTypeToken : o_2<AppIdProvider>()
