/*
 * Contract for an info screen: a caller sets the toolbar title and fills three separate panels,
 * each from one drawable resource id and one string resource id.
 */
package ua.com.evrivel.uklondriver.features.info

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.dzaitsev.rxviper.ViewCallbacks

interface InfoActivityView : ViewCallbacks {

    fun setupToolbar(@StringRes stringResId: Int)

    fun showInfoPanel1(@DrawableRes drawableRes: Int, @StringRes stringRes: Int)

    fun showInfoPanel2(@DrawableRes drawableRes: Int, @StringRes stringRes: Int)

    fun showInfoPanel3(@DrawableRes drawableRes: Int, @StringRes stringRes: Int)
}
