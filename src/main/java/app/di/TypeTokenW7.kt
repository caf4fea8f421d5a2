/*
 * Type token whose generic supertype records ScreenStore despite type erasure.
 */
package app.di

import screenstate.ScreenStore
import typetoken.TypeReference

class TypeTokenW7 : TypeReference<ScreenStore>()
