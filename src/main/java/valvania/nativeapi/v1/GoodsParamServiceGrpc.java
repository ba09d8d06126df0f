package valvania.nativeapi.v1;

import static io.grpc.stub.ClientCalls.asyncUnaryCall;

/**
 */
@javax.annotation.Generated(
    value = "by gRPC proto compiler (version 1.20.0)",
    comments = "Source: valvania/nativeapi/v1/goods_param.proto")
public final class GoodsParamServiceGrpc {

  private GoodsParamServiceGrpc() {}

  public static final String SERVICE_NAME = "valvania.nativeapi.v1.GoodsParamService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<valvania.nativeapi.v1.Common.ClientInfo,
      valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParamsResponse> getGoodsParamsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GoodsParams",
      requestType = valvania.nativeapi.v1.Common.ClientInfo.class,
      responseType = valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParamsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<valvania.nativeapi.v1.Common.ClientInfo,
      valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParamsResponse> getGoodsParamsMethod() {
    io.grpc.MethodDescriptor<valvania.nativeapi.v1.Common.ClientInfo, valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParamsResponse> getGoodsParamsMethod;
    if ((getGoodsParamsMethod = GoodsParamServiceGrpc.getGoodsParamsMethod) == null) {
      synchronized (GoodsParamServiceGrpc.class) {
        if ((getGoodsParamsMethod = GoodsParamServiceGrpc.getGoodsParamsMethod) == null) {
          GoodsParamServiceGrpc.getGoodsParamsMethod = getGoodsParamsMethod =
              io.grpc.MethodDescriptor.<valvania.nativeapi.v1.Common.ClientInfo, valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParamsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "valvania.nativeapi.v1.GoodsParamService", "GoodsParams"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  valvania.nativeapi.v1.Common.ClientInfo.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParamsResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getGoodsParamsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static GoodsParamServiceStub newStub(io.grpc.Channel channel) {
    return new GoodsParamServiceStub(channel);
  }

  /**
   */
  public static final class GoodsParamServiceStub extends io.grpc.stub.AbstractStub<GoodsParamServiceStub> {
    private GoodsParamServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private GoodsParamServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected GoodsParamServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new GoodsParamServiceStub(channel, callOptions);
    }

    /**
     */
    public void goodsParams(valvania.nativeapi.v1.Common.ClientInfo request,
        io.grpc.stub.StreamObserver<valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParamsResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGoodsParamsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  private static String generateFullMethodName(String serviceName, String methodName) {
    return io.grpc.MethodDescriptor.generateFullMethodName(serviceName, methodName);
  }
}
