/*
 * Represents a protobuf-lite delivery point record: long timestamps and a duration, order, parcel
 * and point identifiers, a confirmation flag and two enum values kept as raw ints. Callers get
 * instances from parseFrom or from the shared parser, and both start from the one default
 * instance. Getters read the fields and never return null. The protobuf runtime reaches everything
 * else through dynamicMethod, which creates instances, builders, the field schema and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeliveryPointInfo extends com.google.protobuf.GeneratedMessageLite<DeliveryPointInfo, DeliveryPointInfo.Builder> implements MessageLiteOrBuilder {
    public static final int EXPIRE_AT_FIELD_NUMBER = 104;
    public static final int FREE_ENDS_AT_FIELD_NUMBER = 11;
    public static final int FREE_LIMIT_SECONDS_FIELD_NUMBER = 10;
    public static final int ID_FIELD_NUMBER = 1002;
    public static final int ORDER_ID_FIELD_NUMBER = 91;
    public static final int PAID_STARTED_AT_FIELD_NUMBER = 12;
    public static final int PARCEL_ID_FIELD_NUMBER = 105;
    public static final int POINT_TYPE_FIELD_NUMBER = 106;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int STATE_FIELD_NUMBER = 3;
    private static final DeliveryPointInfo DEFAULT_INSTANCE = new DeliveryPointInfo();
    /**
     * Built lazily in GET_PARSER; it is volatile so a thread that reads it as non-null also sees
     * the finished parser.
     */
    private static volatile Parser<DeliveryPointInfo> PARSER;
    private long expireAt_;
    private long freeEndsAt_;
    private long freeLimitSeconds_;
    private String orderId_ = "";
    private long paidStartedAt_;
    private String parcelId_ = "";
    /**
     * Holds the raw enum number, so a number this code has no constant for is kept as read.
     */
    private int pointType_;
    private boolean requireDeliveryConfirmation_;
    private int state_;
    private String id_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DeliveryPointInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DeliveryPointInfo.defaultInstance());
        }
    }

    private DeliveryPointInfo() {
    }

    public long getFreeEndsAt() {
        return this.freeEndsAt_;
    }

    public long getFreeLimitSeconds() {
        return this.freeLimitSeconds_;
    }

    public DeliveryRoutePointTypeDto getPointType() {
        // If forNumber finds no constant it gives null, and that is mapped to UNRECOGNIZED. So a
        // pointType_ holding a number no constant uses returns UNRECOGNIZED, never null.
        DeliveryRoutePointTypeDto result = DeliveryRoutePointTypeDto.forNumber(this.pointType_);
        return result == null ? DeliveryRoutePointTypeDto.UNRECOGNIZED : result;
    }

    public boolean getRequireDeliveryConfirmation() {
        return this.requireDeliveryConfirmation_;
    }

    public ActionLink getState() {
        ActionLink result = ActionLink.forNumber(this.state_);
        return result == null ? ActionLink.UNRECOGNIZED : result;
    }

    public String getId() {
        return this.id_;
    }

    public String getOrderId() {
        return this.orderId_;
    }

    public long getPaidStartedAt() {
        return this.paidStartedAt_;
    }

    public String getParcelId() {
        return this.parcelId_;
    }

    public static DeliveryPointInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    static DeliveryPointInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeliveryPointInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The name array must list the fields in the order the encoded string expects, so
                // adding or reordering a field means changing both together.
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\12\0\0\3\u03ea\12\0\0\0\3\14\12\2\13\2\14\2\133\u0208\147\7\150\2\151\u0208\152\14\u03ea\u0208", new Object[]{"state_", "freeLimitSeconds_", "freeEndsAt_", "paidStartedAt_", "orderId_", "requireDeliveryConfirmation_", "expireAt_", "parcelId_", "pointType_", "id_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the second read inside the lock stops two threads from
                // each building a parser.
                Parser<DeliveryPointInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (DeliveryPointInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Fixed at 1, meaning initialized, so SET_MEMOIZED_IS_INITIALIZED has nothing to
                // store.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Static initializers run in textual order, so this runs after DEFAULT_INSTANCE is
        // assigned and registers a non-null default for this class.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(DeliveryPointInfo.class, DEFAULT_INSTANCE);
    }
}
