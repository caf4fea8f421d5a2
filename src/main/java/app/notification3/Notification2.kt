package app.notification3

import android.os.Parcel
import android.os.Parcelable

class Notification2(
    val uid: String?,
    val title: String?,
    val message: String,
    val type: Type
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: uid, title, message, then the
     * type's name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeString(title)
        out.writeString(message)
        out.writeString(type.name)
    }

    enum class Type {
        UNDEFINED,
        NOTIFICATION,
        MARKETING
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Notification2> = NotificationCreator()
    }

    class NotificationCreator : Parcelable.Creator<Notification2> {

        /**
         * A null message or type throws here, and Type.valueOf throws for a name that is not a
         * constant.
         */
        override fun createFromParcel(parcel: Parcel): Notification2 {
            return Notification2(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                Type.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Notification2?> {
            return arrayOfNulls(size)
        }
    }
}
