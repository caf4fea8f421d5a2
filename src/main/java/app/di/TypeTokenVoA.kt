/*
 * Fixes LogoutCoordinator as the o_2 argument, recorded in the class's generic superclass.
 */
package app.di

import app.session2.LogoutCoordinator
import gh.o_2

class TypeTokenVoA : o_2<LogoutCoordinator>()
