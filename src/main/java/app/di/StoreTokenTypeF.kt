/*
 * Empty o_2 subclass typed to StringProvider, like StoreTokenType.
 */
package app.di

import app.resources.StringProvider
import gh.o_2

class StoreTokenTypeF : o_2<StringProvider>()
