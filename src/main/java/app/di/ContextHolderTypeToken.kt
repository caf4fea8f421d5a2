/*
 * Empty o_2 subclass whose type argument is contextholder.ContextHolder.
 */
package app.di

import contextholder.ContextHolder
import gh.o_2

class ContextHolderTypeToken : o_2<ContextHolder>()
