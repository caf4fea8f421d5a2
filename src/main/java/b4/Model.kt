package b4

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

typealias m_2 = Marker
typealias n_2 = MarkerOptions
typealias q_2 = Polyline
typealias r_2 = PolylineOptions
