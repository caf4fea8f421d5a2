/*
 * Marks a state type as exposing a boolean progress flag.
 */
package app.mvi

interface HasProgress {
    val progress: Boolean
}
