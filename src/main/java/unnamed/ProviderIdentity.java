/*
 * Pairs an integer provider value with an isIdentified flag as a protobuf-lite message with field
 * numbers 1 and 2. The protobuf runtime creates, parses and writes it through dynamicMethod,
 * binding its private fields by the names in the BUILD_MESSAGE_INFO array. The static block
 * creates and registers DEFAULT_INSTANCE, and both the Builder and the parser start from it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProviderIdentity extends
    GeneratedMessageLite<
        ProviderIdentity, ProviderIdentity.Builder> implements
    MessageLiteOrBuilder {
  /**
   * Nothing needs setting here, because provider_ starts at 0 and isIdentified_ starts false.
   */
  private ProviderIdentity() {
  }
  public static final int PROVIDER_FIELD_NUMBER = 1;
  private int provider_;

  public static final int IS_IDENTIFIED_FIELD_NUMBER = 2;
  private boolean isIdentified_;

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ProviderIdentity();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // provider_ maps to field 1 and isIdentified_ to field 2, and the names must match the
          // private fields for the runtime to find them.
          Object[] objects = new Object[]{"provider_", "isIdentified_"};
          String info =
              "\0\2\0\0\1\2\2\0\0\0\1\4\2\7";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ProviderIdentity> parser = PARSER;
        // Double-checked locking on the volatile PARSER creates exactly one parser, even when
        // several threads ask for it at the same time.
        if (parser == null) {
          synchronized (ProviderIdentity.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ProviderIdentity>(
                      DEFAULT_INSTANCE);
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
      // There is no required field to track, so the runtime's request to store the result is
      // ignored.
      return null;
    }
    }
    // Any other MethodToInvoke value ends up here.
    throw new UnsupportedOperationException();
  }


  private static final ProviderIdentity DEFAULT_INSTANCE;
  static {
    // Registering the instance under the class lets the runtime look the default up by class, for
    // example when it parses this type as a nested field.
    DEFAULT_INSTANCE = new ProviderIdentity();
    GeneratedMessageLite.registerDefaultInstance(
        ProviderIdentity.class, DEFAULT_INSTANCE);
  }


  private static volatile Parser<ProviderIdentity> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ProviderIdentity, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static ProviderIdentity defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }
}
