/*
 * o_2<Context> subclass whose a() EventBusFactory uses to read its Context.
 */
package app.di

import android.content.Context
import gh.o_2

class ContextTokenTypeF : o_2<Context>()
