/*
 * Defines a protobuf-lite enum for declined deferred-order reasons, with one real value, number 0,
 * and the UNRECOGNIZED placeholder. forNumber maps 0 to the unspecified constant and any other
 * number to null, and getNumber throws for the placeholder.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum TakeDeferredOrderDeclinedReason implements Internal.EnumLite {
    TAKE_DEFERRED_ORDER_DECLINED_REASON_DTO_UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    // Maps wire numbers back to constants.
    private static final Internal.EnumLiteMap<TakeDeferredOrderDeclinedReason> valueConverter = new Internal.EnumLiteMap<TakeDeferredOrderDeclinedReason>() {
        @Override  // com.google.protobuf.Internal$EnumLiteMap
        public TakeDeferredOrderDeclinedReason findValueByNumber(int number) {
            return TakeDeferredOrderDeclinedReason.forNumber(number);
        }
    };
    private final int value;

    private TakeDeferredOrderDeclinedReason(int value) {
        this.value = value;
    }

    @Override  // com.google.protobuf.Internal$EnumLite
    public final int getNumber() {
        // Refusing UNRECOGNIZED here keeps its -1 from ever being written out as a real number.
        if(this == TakeDeferredOrderDeclinedReason.UNRECOGNIZED) {
            throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
        }
        return this.value;
    }

    public static TakeDeferredOrderDeclinedReason forNumber(int value) {
        // Only 0 matches: forNumber(0) gives the unspecified constant, while forNumber(1) or
        // forNumber(-1) gives null for the caller to handle.
        return value == 0 ? TakeDeferredOrderDeclinedReason.TAKE_DEFERRED_ORDER_DECLINED_REASON_DTO_UNSPECIFIED : null;
    }
}
