/*
 * Another o_2 subclass over Context; it differs from its siblings only by name.
 */
package app.di

import android.content.Context
import gh.o_2

class ContextTokenB : o_2<Context>()
