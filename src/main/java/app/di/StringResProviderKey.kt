/*
 * Empty o_2 subclass whose only content is its StringProvider type argument.
 */
package app.di

import app.resources.StringProvider
import gh.o_2

class StringResProviderKey : o_2<StringProvider>()
