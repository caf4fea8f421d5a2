/*
 * Implements the navigation banner factory by handing each banner request straight to
 * MapUtil.createLabelIcon with the held context, title and color resources.
 */
package app.bridge

import android.content.Context
import app.theme2.MapUtil
import com.google.android.gms.maps.model.BitmapDescriptor
import driver.navigation.BannerFactory

class ColoredDialogFactory(private val context: Context) : BannerFactory {

    override fun createBanner(
        title: String,
        bgColorRes: Int,
        textColorRes: Int
    ): BitmapDescriptor = MapUtil.createLabelIcon(context, title, bgColorRes, textColorRes)

}
