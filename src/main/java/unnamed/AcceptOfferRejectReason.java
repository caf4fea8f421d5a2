/*
 * Enumerates the reasons an offer acceptance can be rejected, as protobuf-lite enum constants that
 * each carry a fixed wire number. forNumber maps an incoming number back to a constant and returns
 * null for numbers it does not list. getNumber goes the other way and refuses the UNRECOGNIZED
 * placeholder, which stands for values with no listed constant. The private internalValueMap gives
 * the protobuf runtime the same lookup in the interface it expects.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum AcceptOfferRejectReason
        implements Internal.EnumLite {
    /**
     * <code>ACCEPT_OFFER_REJECT_REASON_DTO_UNSPECIFIED = 0;</code>
     */
    ACCEPT_OFFER_REJECT_REASON_DTO_UNSPECIFIED(0),
    /**
     * <code>ACCEPT_OFFER_REJECT_REASON_DTO_DRIVER_REJECT = 1;</code>
     */
    ACCEPT_OFFER_REJECT_REASON_DTO_DRIVER_REJECT(1),
    /**
     * <code>ACCEPT_OFFER_REJECT_REASON_DTO_TIMEOUT = 2;</code>
     */
    ACCEPT_OFFER_REJECT_REASON_DTO_TIMEOUT(2),
    /**
     * <code>ACCEPT_OFFER_REJECT_REASON_DTO_ORDER_CANCELED = 3;</code>
     */
    ACCEPT_OFFER_REJECT_REASON_DTO_ORDER_CANCELED(3),
    /**
     * <code>ACCEPT_OFFER_REJECT_REASON_DTO_ORDER_IN_EDITING_MODE = 4;</code>
     */
    ACCEPT_OFFER_REJECT_REASON_DTO_ORDER_IN_EDITING_MODE(4),
    /**
     * <code>ACCEPT_OFFER_REJECT_REASON_DTO_INVALID_ETA = 5;</code>
     */
    ACCEPT_OFFER_REJECT_REASON_DTO_INVALID_ETA(5),
    /**
     * <code>ACCEPT_OFFER_REJECT_REASON_DTO_INVALID_CONDITIONS_VERSION = 6;</code>
     */
    ACCEPT_OFFER_REJECT_REASON_DTO_INVALID_CONDITIONS_VERSION(6),
    /**
     * <code>ACCEPT_OFFER_REJECT_REASON_DTO_DRIVER_REJECT_OPTIONAL_OFFER = 7;</code>
     */
    ACCEPT_OFFER_REJECT_REASON_DTO_DRIVER_REJECT_OPTIONAL_OFFER(7),
    /**
     * Placeholder for numbers with no listed constant; its -1 is never handed out, because
     * getNumber throws for it.
     */
    UNRECOGNIZED(-1),
    ;


    @Override
     public final int getNumber() {
        // UNRECOGNIZED has no real wire number, so asking for one is an error rather than a silent
        // -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static AcceptOfferRejectReason forNumber(int value) {
        // Only 0 through 7 map to constants; any other number, including -1, reaches the default
        // and yields null, so callers must handle null themselves, for example by substituting
        // UNRECOGNIZED.
        switch (value) {
            case 0: return ACCEPT_OFFER_REJECT_REASON_DTO_UNSPECIFIED;
            case 1: return ACCEPT_OFFER_REJECT_REASON_DTO_DRIVER_REJECT;
            case 2: return ACCEPT_OFFER_REJECT_REASON_DTO_TIMEOUT;
            case 3: return ACCEPT_OFFER_REJECT_REASON_DTO_ORDER_CANCELED;
            case 4: return ACCEPT_OFFER_REJECT_REASON_DTO_ORDER_IN_EDITING_MODE;
            case 5: return ACCEPT_OFFER_REJECT_REASON_DTO_INVALID_ETA;
            case 6: return ACCEPT_OFFER_REJECT_REASON_DTO_INVALID_CONDITIONS_VERSION;
            case 7: return ACCEPT_OFFER_REJECT_REASON_DTO_DRIVER_REJECT_OPTIONAL_OFFER;
            default: return null;
        }
    }

    /**
     * Delegates straight to forNumber, so it returns the same null for unknown numbers.
     */
    private static final Internal.EnumLiteMap<
            AcceptOfferRejectReason> internalValueMap =
            new Internal.EnumLiteMap<AcceptOfferRejectReason>() {
                public AcceptOfferRejectReason findValueByNumber(int number) {
                    return AcceptOfferRejectReason.forNumber(number);
                }
            };

    /**
     * Wire number given by each constant's declaration, e.g. 5 for
     * ACCEPT_OFFER_REJECT_REASON_DTO_INVALID_ETA.
     */
    private final int value;

    private AcceptOfferRejectReason(int value) {
        this.value = value;
    }
}
