/*
 * Type token: subclassing keeps ScreenPresenter readable as the supertype's argument.
 */
package app.di

import screen.ScreenPresenter
import typetoken.TypeReference

class TypeTokenW6 : TypeReference<ScreenPresenter>()
