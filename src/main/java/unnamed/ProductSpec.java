/*
 * A protobuf lite message that pairs a product code string with a repeated list of NamedData
 * conditions. The getters return the stored string and list directly. getDefaultInstance exposes
 * the shared empty instance, which DriverOrder.getProduct returns when no product is set.
 * dynamicMethod supplies the layout, the default instance and the parser that the runtime needs.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import java.util.List;

public final class ProductSpec extends
        com.google.protobuf.GeneratedMessageLite<
                ProductSpec, ProductSpec.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    /**
     * The code starts empty and the list starts as an empty list, so the default instance returns
     * these instead of null.
     */
    private ProductSpec() {
        code_ = "";
        conditions_ = emptyProtobufList();
    }

    public static final int CODE_FIELD_NUMBER = 1;
    private String code_;

    public String getCode() {
        return code_;
    }

    public static final int CONDITIONS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<NamedData>
            conditions_;

    /**
     * Returns the field's list object itself, which is empty rather than null when no conditions
     * were set.
     */
    public List<NamedData> getConditionsList() {
        return conditions_;
    }


    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ProductSpec();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // NamedData.class follows conditions_ so the runtime knows the element type of the
                // repeated field. The names and the info string must change together.
                Object[] objects = new Object[]{"code_", "conditions_", NamedData.class};
                String info =
                        "\0\2\0\0\1\2\2\0\1\0\1\u0208\2\33";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Initializes the volatile PARSER lazily with double-checked locking, creating at
                // most one parser even when threads race on first use.
                com.google.protobuf.Parser<ProductSpec> parser = PARSER;
                if (parser == null) {
                    synchronized (ProductSpec.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        // Any method kind the switch does not list ends here.
        throw new UnsupportedOperationException();
    }

    static ProductSpec defaultInstance() {
        return DEFAULT_INSTANCE;
    }


    private static final ProductSpec DEFAULT_INSTANCE;

    private static volatile com.google.protobuf.Parser<ProductSpec> PARSER;

    static {
        ProductSpec defaultInstance = new ProductSpec();
        GeneratedMessageLite.registerDefaultInstance(
                ProductSpec.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    /**
     * Returns the same object as defaultInstance() but is public; DriverOrder.getProduct returns
     * it when product_ is null.
     */
    public static ProductSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ProductSpec, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using defaultInstance().
        private Builder() {
            super(defaultInstance());
        }

    }

}
