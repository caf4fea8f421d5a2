/*
 * Captures LogoutCoordinator as the fixed argument of its generic superclass.
 */
package di

import types.TypeReference
import app.session2.LogoutCoordinator

class LogoutCoordinatorToken : TypeReference<LogoutCoordinator>()
