/*
 * Bundles a list of chat messages with the id of the order they belong to, alongside a delivery
 * confirmation flag and a uid string, as a protobuf lite message. Bytes enter through parseFrom,
 * and the runtime builds an instance via dynamicMethod and fills the private fields named in its
 * objects array. Because the getters return the fields directly, the constructor starts the
 * strings and the list empty rather than null. The default instance registered in the static block
 * backs the builder and the lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OrderMessages extends
        GeneratedMessageLite<OrderMessages, OrderMessages.Builder> implements
        MessageLiteOrBuilder {
    private OrderMessages() {
        orderId_ = "";
        messages_ = emptyProtobufList();
        uid_ = "";
    }

    /**
     * The field numbers are not contiguous: 1 and 2 for the order data, 103 for the flag and 1002
     * for the uid. Each must stay as it is to read data that is already encoded.
     */
    public static final int ORDER_ID_FIELD_NUMBER = 1;
    private String orderId_;

    public String getOrderId() {
        return orderId_;
    }

    public static final int MESSAGES_FIELD_NUMBER = 2;
    /**
     * Holds the ChatMessageDto entries in input order. It is an empty list, not null, when none
     * were sent.
     */
    private com.google.protobuf.Internal.ProtobufList<ChatMessageDto> messages_;

    public java.util.List<ChatMessageDto> getMessagesList() {
        return messages_;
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

    /**
     * Throws InvalidProtocolBufferException on malformed bytes. An empty array gives empty
     * strings, an empty list and false.
     */
    public static OrderMessages parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderMessages getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<OrderMessages, Builder> implements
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
                return new OrderMessages();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // ChatMessageDto.class follows messages_ so the runtime knows the list's element
                // type. All names must match the field names exactly.
                Object[] objects = new Object[]{"orderId_", "messages_", ChatMessageDto.class, "requireDeliveryConfirmation_", "uid_"};
                String info = "\0\4\0\0\1\u03ea\4\0\1\0\1\u0208\2\33\147\7\u03ea\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily creates a single parser, checking the volatile field first without the
                // lock and again under the class lock.
                Parser<OrderMessages> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderMessages.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<OrderMessages>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Always reports initialized, since the message has no required fields.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final OrderMessages DEFAULT_INSTANCE;

    static {
        // Must finish before any parse or builder creation, because both start from this instance.
        // Class initialization guarantees that order.
        DEFAULT_INSTANCE = new OrderMessages();
        GeneratedMessageLite.registerDefaultInstance(OrderMessages.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<OrderMessages> PARSER;
}
