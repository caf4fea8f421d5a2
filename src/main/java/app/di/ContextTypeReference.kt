/*
 * Declares an empty o_2 subclass bound to the android.content.Context type argument.
 */
package app.di

import android.content.Context
import gh.o_2

class ContextTypeReference : o_2<Context>()
