/*
 * Empty o_2 subclass typed to StringProvider from app.resources.
 */
package app.di

import app.resources.StringProvider
import gh.o_2

class StringProviderTypeToken2 : o_2<StringProvider>()
