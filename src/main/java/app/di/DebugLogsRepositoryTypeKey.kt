/*
 * Fixes o_2's type argument to DebugLogsRepository; declares nothing further.
 */
package app.di

import app.logging.DebugLogsRepository
import gh.o_2

class DebugLogsRepositoryTypeKey : o_2<DebugLogsRepository>()
