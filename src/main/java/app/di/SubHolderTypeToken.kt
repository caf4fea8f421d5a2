/*
 * Bodyless o_2 subclass whose argument is subholder.SubHolder.
 */
package app.di

import gh.o_2
import subholder.SubHolder

class SubHolderTypeToken : o_2<SubHolder>()
