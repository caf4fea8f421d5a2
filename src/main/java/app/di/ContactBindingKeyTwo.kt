/*
 * Subclassing keeps ProfileScore in the generic superclass signature despite erasure.
 */
package app.di

import app.profile.ProfileScore
import gh.o_2

class ContactBindingKeyTwo : o_2<ProfileScore>()
