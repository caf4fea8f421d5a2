package app.map

import com.google.android.gms.maps.model.LatLng
import mvp.MvpView

interface MapOrderDetailsView : MvpView {

    fun showLocation(lastKnownLocation: LatLng)

    /** Takes the map theme setting that MapUtil.configureMinimalMap resolves to a style. */
    fun showCityId(cityId: Int)
}
