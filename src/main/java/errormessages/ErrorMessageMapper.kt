/*
 * Maps a throwable to a pair of string resource ids: the same title for every throwable, plus a
 * description picked by its type.
 */
package errormessages

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import app.errors.ApplyNewFunctionException
import app.errors.RejectionType2

@StabilityInferred(parameters = 1)
class ErrorMessageMapper {
    fun mapToDescription(
        throwable: Throwable,
        @StringRes defaultDescriptionRes: Int? = null
    ): Pair<Int, Int> {
        val title = R.string.something_wrong
        return when (throwable) {
            is ApplyNewFunctionException -> title to R.string.error_apply_new_function
            is RejectionType2 -> title to R.string.task_error_description_3
            else -> title to (defaultDescriptionRes ?: R.string.error_with_message)
        }
    }
}
