/*
 * Wraps a single int version under field number 1 as a protobuf-lite message. The protobuf runtime
 * creates, parses and writes it through dynamicMethod, which returns new instances, a Builder, the
 * field metadata, the registered default or a parser created once. getVersion reads the parsed
 * value, and getDefaultInstance exposes the shared default, whose version is 0.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class VersionInfo extends
    GeneratedMessageLite<
        VersionInfo, VersionInfo.Builder> implements
    MessageLiteOrBuilder {
  /**
   * version_ needs no set-up, because the Java default of 0 is also what getVersion reports when
   * the field was absent.
   */
  private VersionInfo() {
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  /**
   * @return The version.
   */
  public int getVersion() {
    return version_;
  }


  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VersionInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // The runtime binds field 1 through this name, so renaming version_ without updating the
          // array breaks parsing.
          Object[] objects = new Object[]{"version_"};
          String info =
              "\0\1\0\0\1\1\1\0\0\0\1\4";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<VersionInfo> parser = PARSER;
        // The volatile read into a local, followed by a second check inside the class lock, makes
        // sure only one parser is ever stored.
        if (parser == null) {
          synchronized (VersionInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<VersionInfo>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // A single optional int cannot leave the message uninitialized, so it always reports 1,
      // meaning initialized.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final VersionInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VersionInfo();
    GeneratedMessageLite.registerDefaultInstance(
        VersionInfo.class, DEFAULT_INSTANCE);
  }

  /**
   * Callers share this one instance, and it is also where every new Builder starts.
   */
  public static VersionInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<VersionInfo> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        VersionInfo, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static VersionInfo defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }
}
