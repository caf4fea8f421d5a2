package z3

typealias c_2 = com.google.android.gms.maps.GoogleMap
