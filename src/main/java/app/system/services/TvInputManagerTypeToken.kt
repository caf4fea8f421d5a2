/*
 * Subclass of o_2 parameterized with TvInputManager, used by TvInputManagerProvider.
 */
package app.system.services

import android.media.tv.TvInputManager
import gh.o_2

class TvInputManagerTypeToken : o_2<TvInputManager>()
