/*
 * Captures DebugLogsRepository as a runtime type argument for container type keys.
 */
package app.di

import app.logging.DebugLogsRepository
import typetokens.TypeCapture

internal class DebugLogsRepositoryTypeToken : TypeCapture<DebugLogsRepository>()
