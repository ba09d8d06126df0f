package valvania.nativeapi.v1;

import static io.grpc.stub.ClientCalls.asyncUnaryCall;

/**
 */
@javax.annotation.Generated(
    value = "by gRPC proto compiler (version 1.20.0)",
    comments = "Source: valvania/nativeapi/v1/goods.proto")
public final class GoodsServiceGrpc {

  private GoodsServiceGrpc() {}

  public static final String SERVICE_NAME = "valvania.nativeapi.v1.GoodsService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsRequest,
      valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsResponse> getSearchMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Search",
      requestType = valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsRequest.class,
      responseType = valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsRequest,
      valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsResponse> getSearchMethod() {
    io.grpc.MethodDescriptor<valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsRequest, valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsResponse> getSearchMethod;
    if ((getSearchMethod = GoodsServiceGrpc.getSearchMethod) == null) {
      synchronized (GoodsServiceGrpc.class) {
        if ((getSearchMethod = GoodsServiceGrpc.getSearchMethod) == null) {
          GoodsServiceGrpc.getSearchMethod = getSearchMethod =
              io.grpc.MethodDescriptor.<valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsRequest, valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "valvania.nativeapi.v1.GoodsService", "Search"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getSearchMethod;
  }

  private static volatile io.grpc.MethodDescriptor<valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailRequest,
      valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailResponse> getGoodsDetailMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GoodsDetail",
      requestType = valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailRequest.class,
      responseType = valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailRequest,
      valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailResponse> getGoodsDetailMethod() {
    io.grpc.MethodDescriptor<valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailRequest, valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailResponse> getGoodsDetailMethod;
    if ((getGoodsDetailMethod = GoodsServiceGrpc.getGoodsDetailMethod) == null) {
      synchronized (GoodsServiceGrpc.class) {
        if ((getGoodsDetailMethod = GoodsServiceGrpc.getGoodsDetailMethod) == null) {
          GoodsServiceGrpc.getGoodsDetailMethod = getGoodsDetailMethod =
              io.grpc.MethodDescriptor.<valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailRequest, valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "valvania.nativeapi.v1.GoodsService", "GoodsDetail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getGoodsDetailMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static GoodsServiceStub newStub(io.grpc.Channel channel) {
    return new GoodsServiceStub(channel);
  }

  /**
   */
  public static final class GoodsServiceStub extends io.grpc.stub.AbstractStub<GoodsServiceStub> {
    private GoodsServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private GoodsServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected GoodsServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new GoodsServiceStub(channel, callOptions);
    }

    /**
     */
    public void search(valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsRequest request,
        io.grpc.stub.StreamObserver<valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getSearchMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     */
    public void goodsDetail(valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailRequest request,
        io.grpc.stub.StreamObserver<valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGoodsDetailMethod(), getCallOptions()), request, responseObserver);
    }
  }

  private static String generateFullMethodName(String serviceName, String methodName) {
    return io.grpc.MethodDescriptor.generateFullMethodName(serviceName, methodName);
  }
}
