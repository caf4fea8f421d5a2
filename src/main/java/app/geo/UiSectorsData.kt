/*
 * Holds a versioned list of named sectors and lets each sector, with its optional geometry, travel
 * through an Android Parcel. A sector is written as two strings, a 0/1 flag and then any geometry,
 * whose coordinates go as size-prefixed nested float levels followed by its type string. Each
 * parcel constructor reads the same fields in the same order.
 */
package app.geo

import android.os.Parcel
import android.os.Parcelable

data class UiSectorsData(
    val id: Int,
    val sectors: List<Sector>,
    val version: Int
) {
    companion object {
        private val EMPTY = UiSectorsData(0, listOf(), 0)
    }

    data class Sector(
        val sectorId: String,
        val name: String,
        val geometry: Geometry?
    ) : Parcelable {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them. A null string here
         * throws, and a flag of 0 means no geometry follows, while any other value reads one.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { geo ->
                if (geo == 0) null else Geometry.CREATOR.createFromParcel(parcel)
            }
        )

        override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeString(sectorId)
            out.writeString(name)
            // The flag lets the reader tell an absent geometry from a present one, so a sector
            // without geometry is written as two strings followed by 0.
            if (geometry == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                geometry.writeToParcel(out, flag)
            }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = SectorCreator()
        }

        data class Geometry(
            val coordinates: LevelBlockList<Float>,
            val type: String
        ) : Parcelable {
            /**
             * Every level starts with its element count, so [[[1f, 2f]]] is read as 1, 1, 2, 1f,
             * 2f and then the type string.
             */
            constructor(parcel: Parcel) : this(
                coordinates = parcel.readInt().let {
                    List(it) {
                        parcel.readInt().let {
                            List(it) {
                                parcel.readInt().let {
                                    List(it) {
                                        parcel.readFloat()
                                    }
                                }
                            }
                        }
                    }
                },
                type = parcel.readString()!!
            )

            override fun describeContents() = 0

            /**
             * Mirrors the constructor, so any change to this order must be made in both places or
             * reading shifts onto the wrong values.
             */
            override fun writeToParcel(parcel: Parcel, flag: Int) {
                parcel.writeInt(coordinates.size)
                coordinates.forEach { firstBlock ->
                    parcel.writeInt(firstBlock.size)
                    firstBlock.forEach { secondBlock ->
                        parcel.writeInt(secondBlock.size)
                        secondBlock.forEach {
                            parcel.writeFloat(it)
                        }
                    }
                }
                parcel.writeString(type)
            }

            companion object {
                @JvmField
                val CREATOR = GeometryCreator()
            }

            class GeometryCreator : Parcelable.Creator<Geometry> {
                override fun createFromParcel(geo: Parcel): Geometry {
                    return Geometry(geo)
                }

                override fun newArray(size: Int): Array<Geometry?> {
                    return arrayOfNulls(size)
                }
            }
        }

        class SectorCreator : Parcelable.Creator<Sector> {
            override fun createFromParcel(sector: Parcel): Sector {
                return Sector(sector)
            }

            override fun newArray(size: Int): Array<Sector?> {
                return arrayOfNulls(size)
            }
        }
    }
}
