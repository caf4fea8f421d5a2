/*
 * Selects which Glide request manager loadImage uses, and so which lifecycle the load follows: the
 * view, the application context, an activity or a fragment.
 */
package imageloader

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

sealed class ImageSource {

    object ViewSource : ImageSource()

    class ContextSource(private val context: Context) : ImageSource()

    class ActivitySource protected constructor() : ImageSource() {
        lateinit var activity: FragmentActivity
            private set
    }

    class FragmentSource protected constructor() : ImageSource() {
        lateinit var fragment: Fragment
            private set
    }

}
