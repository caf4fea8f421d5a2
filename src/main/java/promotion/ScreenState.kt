/*
 * Promotion screen state: a progress flag defaulting to false, plus two optional string resource
 * ids defaulting to null.
 */
package promotion

import androidx.annotation.StringRes
import app.mvi.HasProgress

data class ScreenState(
        override val progress: Boolean = false,
        @StringRes val descriptionRes: Int? = null,
        @StringRes val programPromotionText: Int? = null
) : HasProgress
