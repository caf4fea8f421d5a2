package m7

import com.google.gson.annotations.SerializedName

// Gson reads only its own annotation, so these names stay aliases of it.
typealias c_2 = SerializedName
typealias JsonName = SerializedName
