package app.json

typealias JsonName = com.google.gson.annotations.SerializedName
