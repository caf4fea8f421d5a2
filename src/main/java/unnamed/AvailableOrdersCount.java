/*
 * Holds a five-field protobuf-lite message that is read from bytes through parseFrom. The protobuf
 * runtime asks dynamicMethod for the message layout, then fills the private fields directly by
 * name, so each getter just returns its field. Parsing, building and the lazily created parser all
 * start from DEFAULT_INSTANCE, which the static block registers when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AvailableOrdersCount extends
        GeneratedMessageLite<AvailableOrdersCount, AvailableOrdersCount.Builder> implements
        MessageLiteOrBuilder {
    private AvailableOrdersCount() {
    }

    /**
     * Wire tag numbers. They must stay in step with the info string in dynamicMethod, and changing
     * one changes how bytes that were already serialized are read.
     */
    public static final int ORDERS_COUNT_PER_REGION_FIELD_NUMBER = 2;
    public static final int AVAILABLE_BROADCAST_ORDERS_COUNT_FIELD_NUMBER = 3;
    public static final int ORDER_UID_FIELD_NUMBER = 91;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    /**
     * Created on first GET_PARSER request with double-checked locking. volatile lets threads that
     * read it without the lock see a fully built parser.
     */
    private static volatile Parser<AvailableOrdersCount> PARSER;
    private int ordersCountPerRegion_;
    private int availableBroadcastOrdersCount_;
    /**
     * Unset string fields read as the empty string, never null.
     */
    private String orderUid_ = "";
    private boolean requireDeliveryConfirmation_;
    private String uid_ = "";

    public static AvailableOrdersCount parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Delegates to the static parseFrom inherited from GeneratedMessageLite, using the
        // registered default instance as the template; bytes that cannot be decoded raise
        // InvalidProtocolBufferException.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    static AvailableOrdersCount getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getOrderUid() {
        return orderUid_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AvailableOrdersCount();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names are resolved by name when the schema is built.
                Object[] objects = new Object[]{"ordersCountPerRegion_", "availableBroadcastOrdersCount_", "orderUid_", "requireDeliveryConfirmation_", "uid_"};
                String info =
                        "\0\5\0\0\2\u03ea\5\0\0\0\2\4\3\4\133\u0208\147\7\u03ea\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AvailableOrdersCount> parser = PARSER;
                if (parser == null) {
                    synchronized (AvailableOrdersCount.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1 (initialized), so an initialization check never fails for this
                // type; the SET case then has nothing to store.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final AvailableOrdersCount DEFAULT_INSTANCE = new AvailableOrdersCount();

    static {
        // Registration lets the runtime find the default instance by class. It runs after
        // DEFAULT_INSTANCE is assigned because static initializers run in source order.
        GeneratedMessageLite.registerDefaultInstance(AvailableOrdersCount.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AvailableOrdersCount, AvailableOrdersCount.Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            // Every builder starts from the shared default instance, so a freshly built message
            // has empty strings, zeros and false.
            super(AvailableOrdersCount.getDefaultInstance());
        }
    }
}
