/*
 * Subclasses o_2 so that ClientContactPolicy stays recorded in its generic superclass signature.
 */
package app.di

import app.elvolio.ClientContactPolicy
import gh.o_2

class ZoDTypeToken : o_2<ClientContactPolicy>()
