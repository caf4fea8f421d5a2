/*
 * Extends o_2 with android.content.Context as a concrete argument kept in the superclass
 * signature.
 */
package app.di

import android.content.Context
import gh.o_2

class ContextTypeToken2 : o_2<Context>()
