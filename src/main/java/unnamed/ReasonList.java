/*
 * Holds a single int reason and a repeated list of DriverBlockingReason values as a protobuf-lite
 * message with field numbers 1 and 2. The list is stored as raw ints in reasons_. getReasonsList
 * wraps those ints in an adapter that converts each one through reasons_converter_. The protobuf
 * runtime fills both fields through the names in the BUILD_MESSAGE_INFO array, and dynamicMethod
 * supplies instances, a Builder and a shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class ReasonList extends
    GeneratedMessageLite<
        ReasonList, ReasonList.Builder> implements
    MessageLiteOrBuilder {
  private ReasonList() {
    // Starting from emptyIntList() means reasons_ is never null, so getReasonsList works on a
    // message that carried no reasons.
    reasons_ = emptyIntList();
  }
  public static final int REASON_FIELD_NUMBER = 1;
  private int reason_;

  public static final int REASONS_FIELD_NUMBER = 2;
  /**
   * Ints are stored rather than enum constants, so numbers unknown to DriverBlockingReason survive
   * a parse and a re-serialization unchanged.
   */
  private Internal.IntList reasons_;
  // Maps wire values to enum constants, unknown values to UNRECOGNIZED.
  private static final Internal.ListAdapter.Converter<
      Integer, DriverBlockingReason> reasons_converter_ =
          new Internal.ListAdapter.Converter<
              Integer, DriverBlockingReason>() {
            @Override
            public DriverBlockingReason convert(Integer from) {
              // For example, the wire value 0 maps to whatever constant DriverBlockingReason
              // defines for it, while an undefined value such as 77 makes forNumber return null
              // and is mapped to UNRECOGNIZED.
              DriverBlockingReason result = DriverBlockingReason.forNumber(from);
              return result == null ? DriverBlockingReason.UNRECOGNIZED : result;
            }
          };
  /**
   * @return A list containing the reasons.
   */
  public List<DriverBlockingReason> getReasonsList() {
    // Each call wraps reasons_ in a new ListAdapter, which converts elements when they are read,
    // so the size and order follow reasons_ exactly.
    return new Internal.ListAdapter<
        Integer, DriverBlockingReason>(reasons_, reasons_converter_);
  }

  private int reasonsMemoizedSerializedSize;

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReasonList();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // reason_ is bound to field 1 and the repeated reasons_ to field 2, and the names must
          // match the private fields.
          Object[] objects = new Object[]{"reason_", "reasons_"};
          String info =
              "\0\2\0\0\1\2\2\0\1\0\1\4\2\54";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ReasonList> parser = PARSER;
        // The first caller that finds no parser inside the lock creates it, and every later call
        // reuses that one.
        if (parser == null) {
          synchronized (ReasonList.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ReasonList>(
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
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final ReasonList DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ReasonList();
    GeneratedMessageLite.registerDefaultInstance(
        ReasonList.class, DEFAULT_INSTANCE);
  }

  /**
   * Returns the shared default, whose reason is 0 and whose reasons list is empty.
   */
  public static ReasonList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ReasonList> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ReasonList, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static ReasonList defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

}
