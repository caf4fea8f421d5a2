/*
 * Declares an empty o_2 subclass bound to the ProfileScore type argument.
 */
package app.di

import app.profile.ProfileScore
import gh.o_2

class ProfileScoreTypeReference : o_2<ProfileScore>()
