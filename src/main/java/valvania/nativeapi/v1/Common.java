/*
 * Defines three protobuf-lite messages that the goods messages build on: ClientInfo with two
 * strings, Index with no fields, and ImageInfo with an enum and a URL. Each message keeps an
 * immutable DEFAULT_INSTANCE built in a static block. Its Builder copies the instance on first
 * write and then calls the message's private setters on that copy. writeTo and getSerializedSize
 * encode the message and skip fields still at their default. Parsing, merging, freezing and parser
 * lookup all go through dynamicMethod, which the library calls with a MethodToInvoke selector.
 */
package valvania.nativeapi.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class Common {
  private Common() {}
  /**
   * The body is empty because no message in this class declares extensions, so any registry passed
   * in stays unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Who asks: the EC id and the name of the content (tab) that shows it.
   */
  public interface ClientInfoOrBuilder extends
      MessageLiteOrBuilder {
  }
  /**
   * Both strings default to empty, and an empty string counts as unset: writeTo leaves it out, and
   * during a merge it never overwrites a value already held.
   */
  public  static final class ClientInfo extends
      GeneratedMessageLite<
          ClientInfo, ClientInfo.Builder> implements
      ClientInfoOrBuilder {
    /**
     * The fields start as empty strings, not null, so writeTo, getSerializedSize and the merge
     * visitor can call isEmpty() on them without null checks.
     */
    private ClientInfo() {
      ecId_ = "";
      contentName_ = "";
    }
    public static final int EC_ID_FIELD_NUMBER = 1;
    private String ecId_;
    public String getEcId() {
      return ecId_;
    }
    /**
     * The setter is private, so only the Builder changes a message, and only after copyOnWrite. A
     * null argument throws NullPointerException at once and never reaches the field.
     */
    private void setEcId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ecId_ = value;
    }
    public static final int CONTENT_NAME_FIELD_NUMBER = 2;
    private String contentName_;
    public String getContentName() {
      return contentName_;
    }
    private void setContentName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      contentName_ = value;
    }
    /**
     * Writes fields in field-number order and skips empty strings, so a ClientInfo with both
     * strings empty encodes to zero bytes. The conditions here must match getSerializedSize, whose
     * result the library uses as the length prefix when this message is nested in another.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!ecId_.isEmpty()) {
        output.writeString(1, getEcId());
      }
      if (!contentName_.isEmpty()) {
        output.writeString(2, getContentName());
      }
    }

    /**
     * The size is cached in memoizedSerializedSize, where -1 means it has not been computed yet.
     * Example: ecId "ab" and an empty contentName give one tag byte (field 1, wire type 2, so 10),
     * one length byte and two data bytes, for a total of 4.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!ecId_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getEcId());
      }
      if (!contentName_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getContentName());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static ClientInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the default instance and merges the prototype in, so every non-empty field of
     * the prototype is copied. Fields that are empty in the prototype stay empty in the builder.
     */
    public static Builder newBuilder(ClientInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ClientInfo, Builder> implements
        ClientInfoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public String getEcId() {
        return instance.getEcId();
      }
      /**
       * copyOnWrite runs before the change, so a message already returned by build() keeps its old
       * value when this builder is used again.
       */
      public Builder setEcId(String value) {
        copyOnWrite();
        instance.setEcId(value);
        return this;
      }

      public String getContentName() {
        return instance.getContentName();
      }
      public Builder setContentName(String value) {
        copyOnWrite();
        instance.setContentName(value);
        return this;
      }

    }
    /**
     * The base class uses this single entry point for construction, merging, parsing, freezing and
     * parser lookup. A selector that has no case here ends in UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ClientInfo();
        }
        // No field is required, so the check always answers with the default instance, which the
        // base class reads as "initialized".
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Serves both merging and equality checks. Each string is passed with an is-set flag that
        // is true when it is non-empty. Under the merge visitor, a non-empty value from other
        // replaces this one, and an empty one leaves this one as it is.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ClientInfo other = (ClientInfo) arg1;
          ecId_ = visitor.visitString(!ecId_.isEmpty(), ecId_,
              !other.ecId_.isEmpty(), other.ecId_);
          contentName_ = visitor.visitString(!contentName_.isEmpty(), contentName_,
              !other.contentName_.isEmpty(), other.contentName_);
          return this;
        }
        // Reads tags until tag 0, which marks the end of input, or until skipField returns false
        // on an end-group tag. Tags not listed here are skipped, so input that carries extra
        // fields still parses.
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 10 is field 1 with wire type 2 (1 << 3 | 2). readStringRequireUtf8 throws
                // InvalidProtocolBufferException on bytes that are not valid UTF-8. If the field
                // appears twice, the later value overwrites the earlier one.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  ecId_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  contentName_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the parse error is wrapped in a
            // RuntimeException, with the partly filled message attached to it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // MERGE_FROM_STREAM has no return statement and falls through to this case once its loop
        // ends, so a parse call also returns DEFAULT_INSTANCE. The parsed values stay in this
        // object.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the class object with a volatile PARSER field: concurrent
          // first calls create only one parser, and later calls skip the lock.
          if (PARSER == null) {    synchronized (ClientInfo.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<ClientInfo>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    public static final ClientInfo DEFAULT_INSTANCE;
    static {
      // The default instance is frozen right after it is built and is never changed afterwards.
      // That lets it be shared, for example as the value getClientInfo returns in the request
      // messages when no ClientInfo was set.
      DEFAULT_INSTANCE = new ClientInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ClientInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ClientInfo> PARSER;

    public static Parser<ClientInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Paging of a search result (no field is read by the app).
   */
  public interface IndexOrBuilder extends
      MessageLiteOrBuilder {
  }
  /**
   * Has no fields: writeTo writes nothing, getSerializedSize always returns 0, and
   * MERGE_FROM_STREAM skips every field it reads.
   */
  public  static final class Index extends
      GeneratedMessageLite<
          Index, Index.Builder> implements
      IndexOrBuilder {
    private Index() {
    }
    public void writeTo(CodedOutputStream output)
                        throws IOException {
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    public static Index parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Index prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Index, Builder> implements
        IndexOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

    }
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Index();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Index other = (Index) arg1;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Index.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Index>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    public static final Index DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Index();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Index getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Index> PARSER;

    public static Parser<Index> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface ImageInfoOrBuilder extends
      MessageLiteOrBuilder {
  }
  public  static final class ImageInfo extends
      GeneratedMessageLite<
          ImageInfo, ImageInfo.Builder> implements
      ImageInfoOrBuilder {
    private ImageInfo() {
      url_ = "";
    }
    /**
     * Maps wire numbers to constants. UNRECOGNIZED stands for any number that forNumber does not
     * know, so getType never returns null.
     */
    public enum Type
        implements Internal.EnumLite {
      IMAGE_INFO_TYPE_INVALID(0),
      IMAGE_INFO_TYPE_DETAIL(1),
      UNRECOGNIZED(-1),
      ;
      public static final int IMAGE_INFO_TYPE_INVALID_VALUE = 0;
      public static final int IMAGE_INFO_TYPE_DETAIL_VALUE = 1;

      public final int getNumber() {
        return value;
      }

      /**
       * Returns null, not UNRECOGNIZED, for numbers it does not know. For example, forNumber(5) is
       * null, and getType turns that null into UNRECOGNIZED.
       */
      public static Type forNumber(int value) {
        switch (value) {
          case 0: return IMAGE_INFO_TYPE_INVALID;
          case 1: return IMAGE_INFO_TYPE_DETAIL;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Type>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          Type> internalValueMap =
            new Internal.EnumLiteMap<Type>() {
              public Type findValueByNumber(int number) {
                return Type.forNumber(number);
              }
            };

      private final int value;

      private Type(int value) {
        this.value = value;
      }
    }
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    public int getTypeValue() {
      return type_;
    }
    /**
     * type_ keeps the raw number, so for a stored 5, getTypeValue() returns 5 while getType()
     * reports UNRECOGNIZED.
     */
    public Type getType() {
      Type result = Type.forNumber(type_);
      return result == null ? Type.UNRECOGNIZED : result;
    }
    /**
     * Stores any int without checking it, so a number outside the enum is kept and written back
     * out unchanged.
     */
    private void setTypeValue(int value) {
        type_ = value;
    }
    private void setType(Type value) {
      if (value == null) {
        throw new NullPointerException();
      }
    
      type_ = value.getNumber();
    }
    public static final int URL_FIELD_NUMBER = 2;
    private String url_;
    public String getUrl() {
      return url_;
    }
    private void setUrl(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      url_ = value;
    }
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The enum is left out when it equals IMAGE_INFO_TYPE_INVALID (0), so an image whose type
      // was never set is encoded with its URL alone.
      if (type_ != Type.IMAGE_INFO_TYPE_INVALID.getNumber()) {
        output.writeEnum(1, type_);
      }
      if (!url_.isEmpty()) {
        output.writeString(2, getUrl());
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // For type_ 1 this adds 2 bytes: tag 8 plus a one-byte varint. A negative raw value is
      // encoded as a 10-byte varint, so it adds 11.
      if (type_ != Type.IMAGE_INFO_TYPE_INVALID.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(1, type_);
      }
      if (!url_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getUrl());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static ImageInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ImageInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ImageInfo, Builder> implements
        ImageInfoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public int getTypeValue() {
        return instance.getTypeValue();
      }
      public Builder setTypeValue(int value) {
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }
      public Type getType() {
        return instance.getType();
      }
      public Builder setType(Type value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }

      public String getUrl() {
        return instance.getUrl();
      }
      public Builder setUrl(String value) {
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }

    }
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ImageInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ImageInfo other = (ImageInfo) arg1;
          // type_ counts as set when it is non-zero. Under the merge visitor, a non-zero type from
          // other replaces this one.
          type_ = visitor.visitInt(type_ != 0, type_,    other.type_ != 0, other.type_);
          url_ = visitor.visitString(!url_.isEmpty(), url_,
              !other.url_.isEmpty(), other.url_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 8 is field 1 with wire type 0 (varint). The raw number is stored without
                // checking, so an unknown enum value survives parsing and is written back
                // unchanged.
                case 8: {
                  int rawValue = input.readEnum();

                  type_ = rawValue;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  url_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (ImageInfo.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<ImageInfo>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    public static final ImageInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ImageInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ImageInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ImageInfo> PARSER;

    public static Parser<ImageInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
