/*
 * Names ProfileScore through the type argument of its o_2 superclass.
 */
package app.di

import app.profile.ProfileScore
import gh.o_2

class TypeTokenLj : o_2<ProfileScore>()
