/*
 * Pairs a payment type with a money amount in a protobuf-lite message. The type is stored as its
 * raw wire number and converted to a PaymentType2 constant on each call to getType, which reports
 * numbers with no constant as UNRECOGNIZED. The amount is a nested Money message whose presence is
 * read from bit 0x1 of bitField0_. getAmount falls back to Money's default instance when the field
 * is null. getDefaultInstance exposes the shared empty message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TypedAmount extends
        GeneratedMessageLite<TypedAmount, TypedAmount.TypedAmountBuilder> implements
        MessageLiteOrBuilder {
    private TypedAmount() {
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Kept as the raw number, 0 when absent; getType converts it on each call.
     */
    private int type_;

    public PaymentType2 getType() {
        // forNumber gives null for numbers it does not list; substituting UNRECOGNIZED means
        // getType never returns null, but the stored number cannot be recovered through this
        // getter.
        PaymentType2 result = PaymentType2.forNumber(type_);
        return result == null ? PaymentType2.UNRECOGNIZED : result;
    }

    public static final int AMOUNT_FIELD_NUMBER = 2;
    private Money amount_;

    public boolean hasAmount() {
        // Presence is read from bit 0x1 of bitField0_, while getAmount separately falls back when
        // amount_ is null.
        return ((bitField0_ & 0x00000001) != 0);
    }

    public Money getAmount() {
        return amount_ == null ? Money.getDefaultInstance() : amount_;
    }

    /**
     * Returns the same shared instance on every call.
     */
    public static TypedAmount getDefaultInstance(){
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,        Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TypedAmount();
            }
            case NEW_BUILDER: {
                return new TypedAmountBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // bitField0_ leads the list as the presence word; the other entries name the
                // private fields for the runtime.
                Object[] objects = new Object[]{"bitField0_", "type_", "amount_"};
                String info =
                        "\0\2\0\1\1\2\2\0\0\0\1\14\2\u1009\0";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazy parser creation with a lock-free volatile read and a recheck under the
                // class lock.
                Parser<TypedAmount> parser = PARSER;
                if (parser == null) {
                    synchronized (TypedAmount.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<TypedAmount>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class TypedAmountBuilder extends
            GeneratedMessageLite.Builder<
                    TypedAmount, TypedAmountBuilder> implements
            MessageLiteOrBuilder {
        private TypedAmountBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
    private static final TypedAmount DEFAULT_INSTANCE;
    static {
        // Registered with the runtime before it is stored, so parsing and builders can find it by
        // class.
        TypedAmount defaultInstance = new TypedAmount();
        GeneratedMessageLite.registerDefaultInstance(
                TypedAmount.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    private static volatile Parser<TypedAmount> PARSER;

    private int bitField0_;
}
