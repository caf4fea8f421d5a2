/*
 * Typed to DebugLogSender; ApiServicesModule resolves TcpDataProvider's debugLogSender with it.
 */
package app.di

import gh.TypeReference
import net.DebugLogSender

class CourierProfileInfoRepositoryToken : TypeReference<DebugLogSender>()
