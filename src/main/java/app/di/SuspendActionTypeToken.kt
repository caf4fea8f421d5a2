package app.di

import app.task.SuspendAction
import org.kodein.type.TypeReference

/**
 * Internal token capturing SuspendAction for container lookups.
 */
internal class SuspendActionTypeToken : TypeReference<SuspendAction>()
