/*
 * Defines an immutable protobuf-lite message for order data. It holds three sub-messages, a long
 * eta, an order uid string, a delivery-confirmation flag and a uid string. parseFrom decodes bytes
 * through the shared default instance, and dynamicMethod supplies the runtime with instances,
 * builders, the field layout and the parser. Only the two strings and the flag have getters in
 * this class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OrderDetails3 extends
        GeneratedMessageLite<OrderDetails3, OrderDetails3.Builder> implements
        MessageLiteOrBuilder {
    public static final int RIDER_DETAILS_FIELD_NUMBER = 2;
    public static final int ADDRESS_DETAILS_FIELD_NUMBER = 3;
    public static final int ETA_FIELD_NUMBER = 4;
    public static final int DELIVERY_FIELD_NUMBER = 5;
    public static final int ORDER_UID_FIELD_NUMBER = 91;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    /**
     * Shared empty instance, registered at class load so runtime lookups by class find it.
     */
    private static final OrderDetails3 DEFAULT_INSTANCE;
    /**
     * Volatile so the parser built in GET_PARSER is seen fully constructed by every thread.
     */
    private static volatile Parser<OrderDetails3> PARSER;
    private int bitField0_;
    private ContactInfo riderDetails_;
    private EntranceDetails addressDetails_;
    /**
     * Holds 0 when eta was not present in the parsed bytes.
     */
    private long eta_;
    private RecipientAddress delivery_;
    /**
     * Both string fields start as "" so their getters return the empty string, not null, for
     * absent fields.
     */
    private String orderUid_ = "";
    private boolean requireDeliveryConfirmation_;
    private String uid_ = "";

    static {
        DEFAULT_INSTANCE = new OrderDetails3();
        GeneratedMessageLite.registerDefaultInstance(OrderDetails3.class, DEFAULT_INSTANCE);
    }

    private OrderDetails3() {
    }

    static OrderDetails3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OrderDetails3 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Malformed bytes throw InvalidProtocolBufferException; for example, parsing an empty
        // array gives "" for getOrderUid and getUid and false for the flag.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public String getOrderUid() {
        return this.orderUid_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return this.requireDeliveryConfirmation_;
    }

    public String getUid() {
        return this.uid_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new OrderDetails3();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The seven array entries name the Java fields in declaration order, and the
                // runtime binds each by reflection, so each must stay in step with the field it
                // names.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\7\0\0\2\u03ea\7\0\0\0\2\11\3\11\4\2\5\11\133\u0208\147\7\u03ea\u0208", new Object[]{"riderDetails_", "addressDetails_", "eta_", "delivery_", "orderUid_", "requireDeliveryConfirmation_", "uid_"});
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always treated as initialized, so no field can block a build.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case GET_PARSER: {
                Parser<OrderDetails3> parser = PARSER;
                // Double-checked locking: the outer check avoids locking once the parser exists,
                // and the inner check avoids a second parser.
                if (parser == null) {
                    synchronized (OrderDetails3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Request kinds outside the switch fail here.
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<OrderDetails3, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            // The builder is seeded from the shared default instance.
            super(OrderDetails3.defaultInstance());
        }
    }
}
