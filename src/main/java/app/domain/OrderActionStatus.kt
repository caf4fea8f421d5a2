/*
 * Lists four order action states, each carrying a lowercase action string.
 */
package app.domain

enum class OrderActionStatus (val action: String)
{
    ARRIVE("arrive"),
    RUNNING("running"),
    COMPLETE("complete"),
    CANCEL("cancel")
}
