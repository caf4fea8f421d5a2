package strings

import app.common.removePlusAndSpaces as removePlusAndSpacesOf
import app.common.removeSpaces as removeSpacesOf
import app.numeric.containsSafe as containsSafeOf
import app.numeric.ensurePlusPrefix as ensurePlusPrefixOf

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun String?.containsSafe(other: CharSequence, ignoreCase: Boolean = false): Boolean = containsSafeOf(other, ignoreCase)

fun String.ensurePlusPrefix(): String = ensurePlusPrefixOf()

fun String.removePlusAndSpaces(): String = removePlusAndSpacesOf()

fun String.removeSpaces(): String = removeSpacesOf()
