/*
 * Protobuf-lite message carrying an order reminder: a string order id, a reminder kind stored as a
 * raw number and read back as OrderStatusReminderTypeDto, a boolean delivery-confirmation flag and
 * a string uid. parseFrom hands the bytes to GeneratedMessageLite with DEFAULT_INSTANCE as the
 * template. The runtime then calls dynamicMethod to create blank instances, get the field layout
 * and fetch the shared parser. The static initializer must build and register DEFAULT_INSTANCE
 * before any parse, builder or parser request runs, because each of them starts from it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OrderStatusReminderDto extends
        GeneratedMessageLite<OrderStatusReminderDto, OrderStatusReminderDto.Builder> implements
        MessageLiteOrBuilder {
    private OrderStatusReminderDto() {
        // Both strings start empty rather than null, so getOrderId and getUid return a non-null
        // value when the field was absent from the input.
        orderId_ = "";
        uid_ = "";
    }

    public static final int ORDER_ID_FIELD_NUMBER = 1;
    private String orderId_;

    public String getOrderId() {
        return orderId_;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    /**
     * Held as a plain int; getType converts it to the enum on every call rather than caching the
     * result.
     */
    private int type_;

    public OrderStatusReminderTypeDto getType() {
        // forNumber gives null for any number outside 0 to 2, so a type_ of 7 comes back as
        // UNRECOGNIZED. An absent field leaves 0, which maps to
        // ORDER_STATUS_REMINDER_TYPE_DTO_UNSPECIFIED.
        OrderStatusReminderTypeDto result = OrderStatusReminderTypeDto.forNumber(type_);
        return result == null ? OrderStatusReminderTypeDto.UNRECOGNIZED : result;
    }

    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private boolean requireDeliveryConfirmation_;

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public static final int UID_FIELD_NUMBER = 1002;
    private String uid_;

    public String getUid() {
        return uid_;
    }

    public static OrderStatusReminderDto parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException when the bytes are not a well-formed encoding of
        // this message.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderStatusReminderDto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<OrderStatusReminderDto, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderStatusReminderDto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Each entry must equal a private field name, because the runtime binds the
                // entries to the fields of that name. Renaming a field without updating this array
                // breaks parsing.
                Object[] objects = new Object[]{"orderId_", "type_", "requireDeliveryConfirmation_", "uid_"};
                String info = "\0\4\0\0\1\u03ea\4\0\0\0\1\u0208\2\14\147\7\u03ea\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<OrderStatusReminderDto> parser = PARSER;
                // The volatile PARSER is read once into a local. Only a thread that sees null
                // takes the class lock and checks again, so all callers end up sharing one parser.
                if (parser == null) {
                    synchronized (OrderStatusReminderDto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<OrderStatusReminderDto>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returning 1 tells the runtime that every instance counts as initialized, so no
                // required-field check runs. The matching setter request below is ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        // Reached for any MethodToInvoke value that none of the cases above handles.
        throw new UnsupportedOperationException();
    }

    private static final OrderStatusReminderDto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new OrderStatusReminderDto();
        GeneratedMessageLite.registerDefaultInstance(OrderStatusReminderDto.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<OrderStatusReminderDto> PARSER;
}
