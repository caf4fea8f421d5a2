/*
 * o_2<Context> subclass; StorageFactory passes its a() to r_2.d when reading the Context.
 */
package app.di

import android.content.Context
import gh.o_2

class ContextTokenTypeB : o_2<Context>()
