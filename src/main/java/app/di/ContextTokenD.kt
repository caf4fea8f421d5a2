/*
 * Empty o_2 subclass with Android Context as its type argument.
 */
package app.di

import android.content.Context
import gh.o_2

class ContextTokenD : o_2<Context>()
