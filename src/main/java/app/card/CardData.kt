/*
 * Holds a card number, expiry month, expiry year and an expiry-validity flag, and writes them to
 * an Android Parcel so the card can be passed between components. writeToParcel and
 * createFromParcel must use the same field order: string, int, int, then the flag as an int.
 */
package app.card

import android.os.Parcel
import android.os.Parcelable

/**
 * Данные по банковской карте
 *
 * @property cardNumber номер карты
 * @property cardExpMonth срок действия карты, месяцы
 * @property cardExpYear срок действия карты, года
 */
data class CardData(
    val cardNumber: String,
    val cardExpMonth: Int,
    val cardExpYear: Int,
    val isExpiryValid: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardNumber)
        out.writeInt(cardExpMonth)
        out.writeInt(cardExpYear)
        // A Parcel has no boolean write here, so the flag is stored as 1 or 0.
        out.writeInt(if (isExpiryValid) 1 else 0)
    }

    class CardDataCreator : Parcelable.Creator<CardData> {
        override fun createFromParcel(parcel: Parcel): CardData {
            // Reads in the order writeToParcel wrote; a null number string throws.
            return CardData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CardData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardData> = CardDataCreator()
    }
}
