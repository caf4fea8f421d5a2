/*
 * Subclasses o_2 so that IdleStatusManager stays recorded in its generic superclass signature.
 */
package app.di

import driver.idle.IdleStatusManager
import gh.o_2

class HqGTypeToken : o_2<IdleStatusManager>()
