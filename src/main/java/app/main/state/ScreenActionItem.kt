/*
 * Marker subtype of ScreenItem with no members of its own.
 */
package app.main.state

interface ScreenActionItem : ScreenItem
