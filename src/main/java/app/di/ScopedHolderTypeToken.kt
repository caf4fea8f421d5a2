/*
 * Empty o_2 subclass parameterised by scopedholder.ScopedHolder.
 */
package app.di

import gh.o_2
import scopedholder.ScopedHolder

class ScopedHolderTypeToken : o_2<ScopedHolder>()
