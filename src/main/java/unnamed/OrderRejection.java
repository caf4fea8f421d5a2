/*
 * Holds a rejection message made of an enum reason kept as its raw number, an order uid string, a
 * boolean flag and a uid string. The protobuf lite runtime creates and fills instances through
 * dynamicMethod, using the layout built there and the shared DEFAULT_INSTANCE. parseFrom and the
 * lazily created PARSER both start from that default instance. The static block sets it up and
 * registers it when the class loads.
 */
package unnamed;

/**
 * Protobuf type {@code unnamed.OrderRejection}
 */
public final class OrderRejection extends
        com.google.protobuf.GeneratedMessageLite<OrderRejection, OrderRejection.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private OrderRejection() {
        // Both strings start empty, so their getters do not return null on a message where they
        // were never set.
        orderUid_ = "";
        uid_ = "";
    }

    public static final int REJECTED_REASON_FIELD_NUMBER = 2;
    /**
     * Holds the raw wire number instead of the enum, so a number that RejectionReason does not
     * define is kept rather than dropped.
     */
    private int rejectedReason_;

    /**
     * <code>.unnamed.RejectionReason rejected_reason = 2;</code>
     *
     * @return The rejectedReason.
     */
    public unnamed.RejectionReason getRejectedReason() {
        unnamed.RejectionReason result =
                unnamed.RejectionReason.forNumber(rejectedReason_);
        // forNumber returns null for a number with no matching constant. For example, if the
        // stored number is 57 and no constant has it, the getter reports UNRECOGNIZED instead of
        // null.
        return result == null ? unnamed.RejectionReason.UNRECOGNIZED : result;
    }


    /**
     * These constants mirror the wire field numbers, which need not be contiguous: 2, 91, 103 and
     * 1002 here.
     */
    public static final int ORDER_UID_FIELD_NUMBER = 91;
    private java.lang.String orderUid_;

    /**
     * <code>string order_uid = 91;</code>
     *
     * @return The orderUid.
     */
    public java.lang.String getOrderUid() {
        return orderUid_;
    }


    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private boolean requireDeliveryConfirmation_;

    /**
     * <code>bool require_delivery_confirmation = 103;</code>
     *
     * @return The requireDeliveryConfirmation.
     */
    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }


    public static final int UID_FIELD_NUMBER = 1002;
    private java.lang.String uid_;

    /**
     * <code>string uid = 1002;</code>
     *
     * @return The uid.
     */
    public java.lang.String getUid() {
        return uid_;
    }


    static unnamed.OrderRejection getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new unnamed.OrderRejection();
            }
            case NEW_BUILDER: {
                return new unnamed.OrderRejection.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The names must match the fields declared in this class and stay in this order,
                // since the runtime pairs each one with an entry in the layout string by position.
                java.lang.Object[] objects = new Object[]{"rejectedReason_", "orderUid_", "requireDeliveryConfirmation_", "uid_"};
                java.lang.String info = "\0\4\0\0\2\u03ea\4\0\0\0\2\14\133\u0208\147\7\u03ea\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Builds at most one parser. The volatile read avoids locking after the first
                // call, and the re-check under the class lock stops two threads from each creating
                // one.
                com.google.protobuf.Parser<unnamed.OrderRejection> parser = PARSER;
                if (parser == null) {
                    synchronized (unnamed.OrderRejection.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<unnamed.OrderRejection>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always answers 1, meaning initialized; the SET request that follows stores
                // nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Reached only for MethodToInvoke values that have no case above.
        throw new UnsupportedOperationException();
    }

    /**
     * Protobuf type {@code unnamed.OrderRejection}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    unnamed.OrderRejection, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            // The builder begins from the shared default, so building it unchanged gives the empty
            // message.
            super(unnamed.OrderRejection.getDefaultInstance());
        }

    }

    public static unnamed.OrderRejection parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException on malformed bytes. Fields missing from the input
        // keep their defaults: empty strings, false, and reason number 0.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private static final unnamed.OrderRejection DEFAULT_INSTANCE;

    static {
        OrderRejection defaultInstance = new OrderRejection();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets the runtime find this default by class; it happens once, at class
        // load.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                unnamed.OrderRejection.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<unnamed.OrderRejection> PARSER;
}
