/*
 * Declares one suspending execute step that callers run as an action.
 */
package app.task

interface SuspendAction {
    suspend fun execute()
}
