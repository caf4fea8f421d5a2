/*
 * Type token: subclassing preserves DebugLogDetailsPresenter as a readable type argument.
 */
package app.di

import debuglog.details.DebugLogDetailsPresenter
import typetoken.TypeReference

class TypeTokenW0 : TypeReference<DebugLogDetailsPresenter>()
