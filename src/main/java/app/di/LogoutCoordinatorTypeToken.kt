/*
 * Named TypeReference subclass capturing LogoutCoordinator as its generic type argument.
 */
package app.di

import app.session2.LogoutCoordinator
import types.TypeReference

class LogoutCoordinatorTypeToken  : TypeReference<LogoutCoordinator>()
