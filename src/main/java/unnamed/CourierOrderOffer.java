/*
 * Holds one offer of an order to a courier as a protocol buffer lite message: confirmation time
 * and timeout, pickup time, price, distance, route, status and comment. The protobuf runtime
 * drives it through dynamicMethod, which hands out fresh instances, builders, the field layout and
 * a lazily built shared parser, all tied to the single default instance created in the static
 * block. Getters read the private fields directly. They replace unset message fields with their
 * types' default instances and unknown status numbers with UNRECOGNIZED.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CourierOrderOffer extends
        GeneratedMessageLite<CourierOrderOffer, CourierOrderOffer.CourierOrderOfferBuilder> implements MessageLiteOrBuilder {
    private static final CourierOrderOffer DEFAULT_INSTANCE;
    /**
     * Wire tag numbers of the fields. Each identifies its field inside encoded bytes, so changing
     * one breaks reading data encoded with the old number.
     */
    public static final int CONFIRMATION_TIMEOUT_FIELD_NUMBER = 2;
    public static final int PICKUP_TIME_FIELD_NUMBER = 3;
    public static final int ORDER_PRICE_FIELD_NUMBER = 4;
    public static final int DISTANCE_IN_METERS_FIELD_NUMBER = 5;
    public static final int ROUTE_FIELD_NUMBER = 6;
    public static final int STATUS_FIELD_NUMBER = 7;
    public static final int COMMENT_FIELD_NUMBER = 8;
    public static final int CONFIRMATION_TIME_FIELD_NUMBER = 1;
    /**
     * Volatile, so that a parser published by one thread inside the synchronized block in
     * dynamicMethod is seen fully built by threads that read it without the lock.
     */
    private static volatile Parser<CourierOrderOffer>
            PARSER;
    private int bitField0_;
    private long confirmationTime_;
    private long confirmationTimeout_;
    private long pickupTime_;
    private Money orderPrice_;
    private int distanceInMeters_;
    private RouteInfo route_;
    private int status_;
    private String comment_;

    private CourierOrderOffer() {
        // Only the string field needs an explicit start value; the message fields stay null and
        // the numeric fields stay zero until parsing sets them.
        this.comment_ = "";
    }

    static CourierOrderOffer getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static CourierOrderOffer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public long getConfirmationTime() {
        return confirmationTime_;
    }

    public Money getOrderPrice() {
        // An unset price is null here. Returning Money's default instance spares callers a null
        // check, but it also means an absent price reads the same as an empty Money.
        return orderPrice_ == null ? Money.getDefaultInstance() : orderPrice_;
    }

    public long getPickupTime() {
        return pickupTime_;
    }

    public RouteInfo getRoute() {
        return route_ == null ? RouteInfo.getDefaultInstance() : route_;
    }

    public TitleDescriptionItem2 getStatus() {
        // status_ keeps the raw wire number. forNumber gives null for a number
        // TitleDescriptionItem2 does not define, and that case is mapped to UNRECOGNIZED, so this
        // getter never returns null.
        TitleDescriptionItem2 result = TitleDescriptionItem2.forNumber(status_);
        return result == null ? TitleDescriptionItem2.UNRECOGNIZED : result;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CourierOrderOffer();
            case NEW_BUILDER:
                return new CourierOrderOffer.CourierOrderOfferBuilder();
            case BUILD_MESSAGE_INFO:
                // The runtime pairs these names positionally with the fields listed in the encoded
                // info string, so reordering, adding or removing a name without matching the info
                // string assigns values to the wrong fields.
                Object[] objects = new Object[]{"confirmationTime_", "confirmationTimeout_", "pickupTime_", "orderPrice_", "distanceInMeters_", "route_", "status_", "comment_"};
                String info = "\0\10\0\0\1\10\10\0\0\0\1\2\2\2\3\2\4\11\5\4\6\11\7\14\10\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info,
                        objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<CourierOrderOffer> parser =
                        PARSER;
                // Double-checked locking: the unlocked read is the fast path, and the re-read
                // under the class lock stops two threads that both saw null from each creating a
                // parser.
                if (parser == null) {
                    synchronized (CourierOrderOffer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized without checking any field; the SET case has
                // nothing to store and returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new CourierOrderOffer();
        // Registration lets runtime lookups by class find this same instance. It needs
        // DEFAULT_INSTANCE assigned first, which the line above ensures.
        GeneratedMessageLite.registerDefaultInstance(CourierOrderOffer.class, DEFAULT_INSTANCE);
    }

    public static final class CourierOrderOfferBuilder extends
            GeneratedMessageLite.Builder<CourierOrderOffer, CourierOrderOffer.CourierOrderOfferBuilder> implements MessageLiteOrBuilder {
        private CourierOrderOfferBuilder() {
            // The private constructor means builders are created only through the NEW_BUILDER case
            // of dynamicMethod, each starting from the shared default instance.
            super(CourierOrderOffer.getDefaultInstanceInternal());
        }
    }
}
