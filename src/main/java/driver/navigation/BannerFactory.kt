package driver.navigation

import androidx.annotation.ColorRes
import com.google.android.gms.maps.model.BitmapDescriptor

/** Map banners: a title drawn as a marker icon in the given colours. */
interface BannerFactory {
    fun createBanner(title: String, @ColorRes bgColorRes: Int, @ColorRes textColorRes: Int): BitmapDescriptor
}
