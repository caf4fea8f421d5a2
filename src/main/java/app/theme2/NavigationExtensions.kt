package app.theme2

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Navigates to the given directions, ignoring any failure thrown by the navigation.
 */
fun NavController.navigateSafely(directions: NavDirections) {
    // Any exception from navigate, such as an action unknown to the current destination, is
    // discarded.
    runCatching { navigate(directions) }
}

/**
 * Helper method to send information from the current fragment to the previous one using SavedStateHandle
 */
fun <T> Fragment.setPreviousResult(key: String, result: T) {
    // With no previous back stack entry, the result is dropped without notice.
    findNavController()
        .previousBackStackEntry
        ?.savedStateHandle?.set(key, result)
}
