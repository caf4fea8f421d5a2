package app.di

import org.kodein.type.TypeReference
import net.DebugLogSender

/**
 * Keys DebugLogSender despite its name; TcpDataProvider fetches its debugLogSender here.
 */
class CourierProfileInfoRepositoryToken : TypeReference<DebugLogSender>()
