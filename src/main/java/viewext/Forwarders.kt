package viewext

import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.ui2.isVisible as isVisibleOf
import app.ui2.setDisabled as setDisabledOf
import app.ui2.setGone as setGoneOf
import app.ui2.setImageRes as setImageResOf
import app.ui2.setInvisible as setInvisibleOf
import app.ui2.setVisible as setVisibleOf

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun View.isVisible(): Boolean = isVisibleOf()

fun View.setDisabled() = setDisabledOf()

fun View.setGone() = setGoneOf()

fun ImageView.setImageRes(@DrawableRes id: Int, @ColorRes tintRes: Int? = null) = setImageResOf(id, tintRes)

fun View.setInvisible() = setInvisibleOf()

fun View.setVisible() = setVisibleOf()
