/*
 * A user profile with avatar, name, city and rating, shown as a list row.
 */
package app.main.state

data class Profile(
    val avatarUrl: String,
    val name: String,
    val city: String,
    val rating: Float,
) : ScreenActionItem, ListItemKinds.Row
