/*
 * Defines a protobuf-lite request with order and rider id strings, a delivery-confirmation flag
 * and a uid. Writes follow one path: newBuilder gets a Builder from the default instance, and each
 * Builder setter calls copyOnWrite, then a static assign helper, then a private setter on the
 * message. The runtime creates, describes and parses instances through dynamicMethod. Null strings
 * are rejected at the private setter.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OrderRiderRequest extends
        GeneratedMessageLite<OrderRiderRequest, OrderRiderRequest.Builder> implements
        MessageLiteOrBuilder {
    public static final int ORDER_ID_FIELD_NUMBER = 1;
    public static final int RIDER_ID_FIELD_NUMBER = 2;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    private static final OrderRiderRequest DEFAULT_INSTANCE;
    private static volatile Parser<OrderRiderRequest> PARSER;
    /**
     * Both string fields start as "", so unset ids never read as null.
     */
    private String orderId_ = "";
    private String riderId_ = "";
    private boolean requireDeliveryConfirmation_;
    private String uid_ = "";

    static {
        DEFAULT_INSTANCE = new OrderRiderRequest();
        GeneratedMessageLite.registerDefaultInstance(OrderRiderRequest.class, DEFAULT_INSTANCE);
    }

    private OrderRiderRequest() {
    }

    private void setOrderId(String value) {
        // Dereferencing value throws NullPointerException for null before the field is touched, so
        // a rejected call leaves the old value in place.
        value.getClass();
        this.orderId_ = value;
    }

    private void setRequireDeliveryConfirmation(boolean value) {
        // Primitive value, so there is nothing to null-check.
        this.requireDeliveryConfirmation_ = value;
    }

    private void setRiderId(String value) {
        // Same null check as setOrderId: null fails here, with no change made.
        value.getClass();
        this.riderId_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new OrderRiderRequest();
            }
            case NEW_BUILDER: {
                return new OrderRiderRequest.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The array names the four Java fields that the runtime binds by reflection; a
                // renamed field must be renamed here too.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\u03ea\4\0\0\0\1\u0208\2\u0208\147\7\u03ea\u0208", new Object[]{"orderId_", "riderId_", "requireDeliveryConfirmation_", "uid_"});
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Constant 1, so building never fails for missing fields.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case GET_PARSER: {
                Parser<OrderRiderRequest> parser = PARSER;
                // The lock is taken only while PARSER is still null, and the re-read inside it
                // keeps the first parser created.
                if (parser == null) {
                    synchronized (OrderRiderRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<OrderRiderRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Unhandled request kinds throw rather than return null.
        throw new UnsupportedOperationException();
    }

    /**
     * Package-private; used by the Builder constructor.
     */
    static OrderRiderRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Static bridge through which Builder.setOrderId writes to the instance the builder holds.
     */
    static void assignOrderId(OrderRiderRequest req, String str) {
        req.setOrderId(str);
    }

    static void assignRequireDeliveryConfirmation(OrderRiderRequest req, boolean z) {
        req.setRequireDeliveryConfirmation(z);
    }

    static void assignRiderId(OrderRiderRequest req, String str) {
        req.setRiderId(str);
    }

    public static Builder newBuilder() {
        // createBuilder goes through the NEW_BUILDER case above, so the cast to this class's
        // Builder holds.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<OrderRiderRequest, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(OrderRiderRequest.getDefaultInstance());
        }

        public Builder setOrderId(String value) {
            // copyOnWrite runs before the assignment so a message already returned by build() is
            // not changed by later setter calls.
            copyOnWrite();
            OrderRiderRequest.assignOrderId(this.instance, value);

            // Returning this allows chaining, as in newBuilder().setOrderId("a").setRiderId("b").
            return this;
        }

        public Builder setRequireDeliveryConfirmation(boolean z) {
            // Copies first, as in setOrderId, before the flag is assigned.
            copyOnWrite();
            OrderRiderRequest.assignRequireDeliveryConfirmation(this.instance, z);

            return this;
        }

        public Builder setRiderId(String str) {
            // Copies first; a null str still throws from the private setter after the copy.
            copyOnWrite();
            OrderRiderRequest.assignRiderId(this.instance, str);

            return this;
        }
    }
}
