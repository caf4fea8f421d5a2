/*
 * Describes a payment as a protobuf lite message with three parts: a payment method, an amount in
 * cents and a repeated list of what the payment covers. The method and the list are stored as raw
 * wire numbers and are turned into ThirdPartyPaymentMethod and ThirdPartyPaysFor values only when
 * read. Because of this, numbers the enums lack survive parsing and show up as UNRECOGNIZED. The
 * runtime builds and fills instances through dynamicMethod. It uses the field names listed there
 * and the default instance registered in the static block.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * Protobuf lite message with a payment method, an amount in cents and the
 * list of items the payment covers.
 */
public final class PaymentInfo2 extends
        GeneratedMessageLite<
                PaymentInfo2, PaymentInfo2.Builder> implements
        MessageLiteOrBuilder {
    private PaymentInfo2() {
        // Starts with the runtime's empty int list, so getPaysForList sees an empty list instead
        // of null.
        paysFor_ = emptyIntList();
    }

    public static final int METHOD_FIELD_NUMBER = 1;
    private int method_;

    public ThirdPartyPaymentMethod getMethod() {
        // When forNumber returns null for a number it does not know, UNRECOGNIZED is returned
        // instead.
        ThirdPartyPaymentMethod result = ThirdPartyPaymentMethod.forNumber(method_);
        return result == null ? ThirdPartyPaymentMethod.UNRECOGNIZED : result;
    }

    public static final int AMOUNT_CENT_FIELD_NUMBER = 2;
    /**
     * Whole cents held in a long, so an amount such as 12.50 is stored exactly as 1250.
     */
    private long amountCent_;

    /**
     * Total payment in cents.
     */
    public long getAmountCent() {
        return amountCent_;
    }

    public static final int PAYS_FOR_FIELD_NUMBER = 3;
    /**
     * Stores the enum wire numbers themselves; the conversion to enum values happens in
     * getPaysForList.
     */
    private Internal.IntList paysFor_;

    // Maps stored wire numbers to enum values, unknown numbers become UNRECOGNIZED
    private static final Internal.ListAdapter.Converter<Integer, ThirdPartyPaysFor>
            paysFor_converter_ =
            new Internal.ListAdapter.Converter<Integer, ThirdPartyPaysFor>() {
                @Override
                public ThirdPartyPaysFor convert(Integer from) {
                    ThirdPartyPaysFor result = ThirdPartyPaysFor.forNumber(from);
                    return result == null ? ThirdPartyPaysFor.UNRECOGNIZED : result;
                }
            };

    /**
     * Wraps paysFor_ in a ListAdapter that applies paysFor_converter_ to each element as it is
     * read. If an element is a number for which ThirdPartyPaysFor.forNumber returns null, that
     * position reads as UNRECOGNIZED.
     */
    public List<ThirdPartyPaysFor> getPaysForList() {
        return new Internal.ListAdapter<
                Integer, ThirdPartyPaysFor>(paysFor_, paysFor_converter_);
    }

    private int paysForMemoizedSerializedSize;

    static PaymentInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Public counterpart of getDefaultInstance; it returns the same shared instance.
     */
    public static PaymentInfo2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Hooks used by the protobuf lite runtime to build, describe and parse this message
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PaymentInfo2();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"method_", "amountCent_", "paysFor_"};
                String info = "\0\3\0\0\1\3\3\0\1\0\1\14\2\2\3\54";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PaymentInfo2> parser = PARSER;
                // Creates the parser once under the class lock. The volatile field publishes it to
                // all threads.
                if (parser == null) {
                    synchronized (PaymentInfo2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PaymentInfo2, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static final PaymentInfo2 DEFAULT_INSTANCE;

    static {
        PaymentInfo2 defaultInstance = new PaymentInfo2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                PaymentInfo2.class, defaultInstance);
    }

    private static volatile Parser<PaymentInfo2> PARSER;
}
