/*
 * Models a pickup request as a protobuf-lite message with an order id, a pickup address, a pickup
 * time held as a long, a delivery-confirmation flag and a uid. parseFrom decodes bytes through the
 * runtime, starting from the shared default instance created when the class loads. The runtime
 * calls dynamicMethod for new instances, builders, the field layout and a parser that is created
 * once and then reused. The getters return the stored fields unchanged.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PickupOrderRequest extends
        GeneratedMessageLite<PickupOrderRequest, PickupOrderRequest.Builder> implements
        MessageLiteOrBuilder {
    public static final int ORDER_ID_FIELD_NUMBER = 1;
    public static final int PICKUP_ADDRESS_FIELD_NUMBER = 2;
    public static final int PICKUP_TIME_FIELD_NUMBER = 3;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    private static final PickupOrderRequest DEFAULT_INSTANCE;
    private static volatile Parser<PickupOrderRequest> PARSER;
    /**
     * Kept as a 64-bit number with no unit conversion; getPickupTime returns it as-is, and 0 when
     * the field was absent.
     */
    private long pickupTime_;
    private boolean requireDeliveryConfirmation_;
    /**
     * The three strings start as "" so the getters return empty text rather than null on the
     * default instance.
     */
    private String orderId_ = "";
    private String pickupAddress_ = "";
    private String uid_ = "";

    private PickupOrderRequest() {
    }

    static PickupOrderRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PickupOrderRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Delegates to the runtime with DEFAULT_INSTANCE as the template; bad input throws
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public String getOrderId() {
        return orderId_;
    }

    public String getPickupAddress() {
        return pickupAddress_;
    }

    public long getPickupTime() {
        return pickupTime_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public String getUid() {
        return uid_;
    }

    // Hooks the protobuf-lite runtime calls for instances, builders, schema and parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PickupOrderRequest();
            }
            case NEW_BUILDER: {
                // The Builder's constructor passes the default instance to its superclass, so a
                // new builder begins with every field at its empty or zero value.
                return new PickupOrderRequest.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The five names are matched by position to the layout string; adding a field
                // means changing both together in the same order.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\5\0\0\1\u03ea\5\0\0\0\1\u0208\2\u0208\3\2\147\7\u03ea\u0208", new Object[]{"orderId_", "pickupAddress_", "pickupTime_", "requireDeliveryConfirmation_", "uid_"});
            }
            case GET_DEFAULT_INSTANCE: {
                return PickupOrderRequest.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The lock and second read ensure only one parser is created, even when several
                // threads ask for it at once.
                Parser parser = PickupOrderRequest.PARSER;
                if (parser == null) {
                    synchronized (PickupOrderRequest.class) {
                        parser = PickupOrderRequest.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(PickupOrderRequest.DEFAULT_INSTANCE);
                            PickupOrderRequest.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Returning 1 tells the runtime the message counts as initialized without any
                // field check.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any method kind not listed above is rejected with an exception.
        throw new UnsupportedOperationException();
    }

    static {
        // Assigned and registered once at class initialization; the Builder's constructor and
        // parseFrom both depend on this object.
        PickupOrderRequest instance = new PickupOrderRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PickupOrderRequest.class, instance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PickupOrderRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(PickupOrderRequest.defaultInstance());
        }
    }
}
