/*
 * Holds the service messages screen state: a progress flag and the selected tab. Each tab carries
 * a fixed position that can be mapped back to the tab.
 */
package ua.com.evrivel.uklondriver.features.servicemessages

import app.mvi.HasProgress

internal data class ScreenState(
    override val progress: Boolean = false,
    val currentTab: ScreenTab = ScreenTab.MESSAGES,
) : HasProgress {

    internal enum class ScreenTab(val index: Int) {
        MESSAGES(0),
        TICKETS_HISTORY(1);

        companion object {

            /**
             * Maps a tab position back to its tab. Any index other than 0 or 1 throws
             * IllegalArgumentException.
             */
            fun fromIndex(index: Int): ScreenTab {
                return when (index) {
                    MESSAGES.index -> MESSAGES
                    TICKETS_HISTORY.index -> TICKETS_HISTORY
                    else -> throw IllegalArgumentException("There is no tab for index $index")
                }
            }
        }
    }
}
