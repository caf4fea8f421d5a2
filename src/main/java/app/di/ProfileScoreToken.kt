/*
 * Subclasses o_2 with ProfileScore as type argument, no members.
 */
package app.di

import app.profile.ProfileScore
import gh.o_2

class ProfileScoreToken : o_2<ProfileScore>()
