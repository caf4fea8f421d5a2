/*
 * Has Context as its o_2 type argument and declares nothing more.
 */
package app.di

import android.content.Context
import gh.o_2

class ContextTokenTypeE : o_2<Context>()
