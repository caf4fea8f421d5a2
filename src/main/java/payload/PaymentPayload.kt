/*
 * Three Parcelable variants of a sealed payment payload type, each with a hand-written Parcel
 * constructor, writeToParcel and a CREATOR companion. A variant's Parcel constructor reads its
 * fields in the same order that its writeToParcel writes them, so the two must always change
 * together. Reordering, adding or removing a field on only one side would shift every later read.
 */
package payload

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ua.com.evrivel.uklondriver.data.pojo.payment.PaymentCardConfirmation
import java.math.BigDecimal

sealed interface PaymentPayload : Parcelable {
    data class BindCardPayload(
        val paymentCardConfirmation: PaymentCardConfirmation,
        val isCardScanned: Boolean,
        val isCardDataEditedManually: Boolean,
        val walletId: String?
    ) : Parcelable, PaymentPayload {

        /**
         * The nested confirmation is read first through its parcelize-generated creator because
         * writeToParcel writes it first. walletId comes back null when null was written.
         */
        constructor(parcel: Parcel) : this(
            paymentCardConfirmation = parcelableCreator<PaymentCardConfirmation>().createFromParcel(parcel),
            isCardScanned = parcel.readInt() != 0,
            isCardDataEditedManually = parcel.readInt() != 0,
            walletId = parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            paymentCardConfirmation.writeToParcel(parcel, flags)
            // Booleans are stored as 1 or 0 ints and decoded as any nonzero value meaning true.
            parcel.writeInt(if (isCardScanned) 1 else 0)
            parcel.writeInt(if (isCardDataEditedManually) 1 else 0)
            parcel.writeString(walletId)
        }

        /**
         * Zero means no file descriptors or other special objects are in the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR puts a static CREATOR field on the class, which is where
         * the Android framework looks up the creator of a Parcelable.
         */
        companion object CREATOR : Parcelable.Creator<BindCardPayload> {
            override fun createFromParcel(parcel: Parcel): BindCardPayload {
                return BindCardPayload(parcel)
            }

            /**
             * The framework fills this array; it starts with size null slots.
             */
            override fun newArray(size: Int): Array<BindCardPayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class BindCardPaymePayload(
        val walletId: String,
        val paymentId: String,
        val amountInCents: BigDecimal
    ) : Parcelable, PaymentPayload {
        /**
         * The non-null assertions throw if a null string is read, but writeToParcel only writes
         * these non-null properties. amountInCents goes through Java serialization, so the cast
         * must match the BigDecimal written below.
         */
        constructor(parcel: Parcel) : this(
            walletId = parcel.readString()!!,
            paymentId = parcel.readString()!!,
            amountInCents = parcel.readSerializable() as BigDecimal
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(walletId)
            parcel.writeString(paymentId)
            parcel.writeSerializable(amountInCents)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BindCardPaymePayload> {
            override fun createFromParcel(parcel: Parcel): BindCardPaymePayload {
                return BindCardPaymePayload(parcel)
            }

            override fun newArray(size: Int): Array<BindCardPaymePayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ChangePhonePayload(
        val currentPhoneConfirmCode: String
    ) : Parcelable, PaymentPayload {
        /**
         * Holds a single string, so the read and the write are one call each.
         */
        constructor(parcel: Parcel) : this(
            currentPhoneConfirmCode = parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(currentPhoneConfirmCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ChangePhonePayload> {
            override fun createFromParcel(parcel: Parcel): ChangePhonePayload {
                return ChangePhonePayload(parcel)
            }

            override fun newArray(size: Int): Array<ChangePhonePayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
