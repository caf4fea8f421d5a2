/*
 * o_2<StringProvider> subclass; StoreTokenTypeF is a separate class with this type argument.
 */
package app.di

import app.resources.StringProvider
import gh.o_2

class StoreTokenType : o_2<StringProvider>()
