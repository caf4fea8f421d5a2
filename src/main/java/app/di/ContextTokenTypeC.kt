/*
 * Empty o_2<Context> subclass, a separate class from ContextTokenTypeB, ContextTokenTypeE and
 * ContextTokenTypeF.
 */
package app.di

import android.content.Context
import gh.o_2

class ContextTokenTypeC : o_2<Context>()
