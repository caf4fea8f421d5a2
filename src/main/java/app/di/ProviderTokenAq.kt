/*
 * Fixes ProfileInfoHolder as the type argument of this o_2 subclass.
 */
package app.di

import app.profile.ProfileInfoHolder
import gh.o_2

class ProviderTokenAq : o_2<ProfileInfoHolder>()
