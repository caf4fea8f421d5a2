package b8

typealias f_2 = com.google.maps.android.data.kml.KmlLayer
