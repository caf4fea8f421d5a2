package annotations

typealias JsonName = com.google.gson.annotations.SerializedName
