/*
 * Subclasses o_2, fixing its type argument to LogoutCoordinator.
 */
package app.di

import app.session2.LogoutCoordinator
import gh.o_2

class LoginLogoutCoordinatorToken : o_2<LogoutCoordinator>()
