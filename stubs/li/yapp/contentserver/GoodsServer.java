/*
 * Stand-in for the EC shop's goods server (valvania.nativeapi.v1, gRPC; not available here). It serves the goods of a
 * content folder's grpc/<ec_id>.json ({"goods":[{id, code, name, yomi, category, color, price, sale_price, stock,
 * thumbnail, caution, type, cart_add_url, cart_url, colors:[{id,name,value}], types:[{id,name,value}]}]}; a variation's
 * id is the id of the goods of that colour or type) over gRPC (netty, plaintext) on 127.0.0.1; the content server hands
 * it the connections that open with the HTTP/2 preface (ContentServer.grpc):
 *   GoodsParamService/GoodsParams -> the sorts (new, price up, price down), the goods' categories (children of the
 *                                    whole shop, identifier 0; each its place from 1, its values the path [0, place]),
 *                                    and for each category the colours (color) and types (type) of its goods,
 *                                    quantity the category's place, id each value's place from 1 among all the goods
 *   GoodsService/Search           -> the goods that match the name keyword (name or reading), category, colour and
 *                                    type (by id or code), price min/max, sale and stock, in the sort asked, within the index window; total
 *   GoodsService/GoodsDetail      -> the goods of that id (or code) with its colour/type variations; NOT_FOUND else
 * The client info's ec_id picks the file.
 */
package li.yapp.contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.grpc.Server;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.ServerCalls;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import valvania.nativeapi.v1.Common;
import valvania.nativeapi.v1.GoodsOuterClass.Goods;
import valvania.nativeapi.v1.GoodsOuterClass.GoodsDetailResponse;
import valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsRequest;
import valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsResponse;
import valvania.nativeapi.v1.GoodsOuterClass.Variation;
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam;
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParamsResponse;
import valvania.nativeapi.v1.GoodsParamServiceGrpc;
import valvania.nativeapi.v1.GoodsServiceGrpc;

public class GoodsServer {

    private final File folder;
    private final Server server;
    /** the content server's base URL, for "${base}" in the goods files (set by ContentServer.grpc) */
    String base = "";

    public GoodsServer(File folder) {
        this.folder = folder;
        this.server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", 0))
                .addService(ServerServiceDefinition.builder(GoodsParamServiceGrpc.SERVICE_NAME)
                        .addMethod(GoodsParamServiceGrpc.getGoodsParamsMethod(), ServerCalls.asyncUnaryCall((info, out) -> {
                            try {
                                out.onNext(params(goods(info.getEcId())));
                                out.onCompleted();
                            } catch (IOException e) {
                                out.onError(Status.NOT_FOUND.withDescription(e.toString()).asException());
                            }
                        })).build())
                .addService(ServerServiceDefinition.builder(GoodsServiceGrpc.SERVICE_NAME)
                        .addMethod(GoodsServiceGrpc.getSearchMethod(), ServerCalls.asyncUnaryCall((request, out) -> {
                            try {
                                out.onNext(search(request));
                                out.onCompleted();
                            } catch (IOException e) {
                                out.onError(Status.NOT_FOUND.withDescription(e.toString()).asException());
                            }
                        }))
                        .addMethod(GoodsServiceGrpc.getGoodsDetailMethod(), ServerCalls.asyncUnaryCall((request, out) -> {
                            try {
                                for (JsonElement item : goods(request.clientInfo_ == null ? "" : request.clientInfo_.getEcId())) {
                                    JsonObject o = item.getAsJsonObject();
                                    if (request.id_ != null && request.id_.getFlag() ? o.get("id").getAsLong() == request.id_.getNumber()
                                            : request.code_ != null && request.code_.getValue().equals(o.get("code").getAsString())) {
                                        GoodsDetailResponse.Builder detail = GoodsDetailResponse.newBuilder().setGoods(toGoods(o));
                                        addGroup(detail, Variation.Type.VARIATION_TYPE_COLOR, o.getAsJsonArray("colors"));
                                        addGroup(detail, Variation.Type.VARIATION_TYPE_TYPE, o.getAsJsonArray("types"));
                                        out.onNext(detail.build());
                                        out.onCompleted();
                                        return;
                                    }
                                }
                                out.onError(Status.NOT_FOUND.asException());
                            } catch (IOException e) {
                                out.onError(Status.NOT_FOUND.withDescription(e.toString()).asException());
                            }
                        })).build())
                .build();
    }

    public GoodsServer start() throws IOException {
        server.start();
        return this;
    }

    public void stop() {
        server.shutdownNow();
    }

    public int port() {
        return server.getPort();
    }

    private JsonArray goods(String ecId) throws IOException {
        File file = new File(folder, "grpc/" + ecId + ".json");
        if (ecId.isEmpty() || !file.isFile()) {
            throw new IOException("no goods for ec_id " + ecId);
        }
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("${base}", base))
                .getAsJsonObject().getAsJsonArray("goods");
    }

    private static GoodsParamsResponse params(JsonArray goods) {
        GoodsParamsResponse.Builder params = GoodsParamsResponse.newBuilder()
                .addSort(sort("New", GoodsParam.Sort.Item.GOODS_PARAM_SORT_ITEM_RELEASE, GoodsParam.Sort.Order.GOODS_PARAM_SORT_ORDER_DESC))
                .addSort(sort("Price: low to high", GoodsParam.Sort.Item.GOODS_PARAM_SORT_ITEM_PRICE, GoodsParam.Sort.Order.GOODS_PARAM_SORT_ORDER_ASC))
                .addSort(sort("Price: high to low", GoodsParam.Sort.Item.GOODS_PARAM_SORT_ITEM_PRICE, GoodsParam.Sort.Order.GOODS_PARAM_SORT_ORDER_DESC));
        Set<String> categories = new LinkedHashSet<>();
        for (JsonElement item : goods) {
            categories.add(item.getAsJsonObject().get("category").getAsString());
        }
        List<String> colors = values(goods, null, "color");
        List<String> types = values(goods, null, "type");
        // the whole shop (identifier 0), its children one per category (identifier i + 1)
        GoodsParam.Item.Category.Builder all = GoodsParam.Item.Category.newBuilder().addValues(0)
                .setIdentifier(GoodsParam.Item.Category.ID.newBuilder().setFlag(true).setValue(0).build());
        int i = 0;
        for (String category : categories) {
            i++;
            all.addChildren(GoodsParam.Item.Category.newBuilder().setName(category).setLabel(category).addValues(0).addValues(i)
                    .setIdentifier(GoodsParam.Item.Category.ID.newBuilder().setFlag(true).setValue(i).build()).build());
            for (String color : values(goods, category, "color")) {
                params.addColor(GoodsParam.Item.Color.newBuilder().setText(color).setLabel(color).setQuantity(i)
                        .setId(GoodsParam.Item.Color.ID.newBuilder().setEnabled(true).setNumber(colors.indexOf(color) + 1).build()).build());
            }
            for (String type : values(goods, category, "type")) {
                params.addType(GoodsParam.Item.Type.newBuilder().setCode(type).setLabel(type).setQuantity(i)
                        .setId(GoodsParam.Item.Type.ID.newBuilder().setEnabled(true).setNumber(types.indexOf(type) + 1).build()).build());
            }
        }
        params.addCategory(all.build());
        return params.build();
    }

    private static GoodsParam.Sort sort(String label, GoodsParam.Sort.Item item, GoodsParam.Sort.Order order) {
        return GoodsParam.Sort.newBuilder().setField(label).setLabel(label)
                .setParam(GoodsParam.Sort.Param.newBuilder().setFlag(true).setItem(item).setOrder(order).build()).build();
    }

    private SearchGoodsResponse search(SearchGoodsRequest request) throws IOException {
        SearchGoodsRequest.Param param = request.getParam();
        String keyword = param.getName().value_ == null ? "" : param.getName().value_.getText();
        JsonArray goods = goods(request.clientInfo_ == null ? "" : request.clientInfo_.getEcId());
        long categoryId = param.getCategory().getIdentifier().getValue();
        String category = categoryId > 0 ? params(goods).getCategoryList().get(0).getChildrenList().get((int) categoryId - 1).getName() : null;
        long colorId = param.getColor().getId().getEnabled() ? param.getColor().getId().getNumber() : 0;
        long typeId = param.getType().getId().getEnabled() ? param.getType().getId().getNumber() : 0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : goods) {
            JsonObject o = item.getAsJsonObject();
            long price = price(o);
            if ((keyword.isEmpty() || o.get("name").getAsString().contains(keyword) || o.get("yomi").getAsString().contains(keyword))
                    && (category == null || category.equals(o.get("category").getAsString()))
                    && (!param.getCategory().getCode().getEnabled() || param.getCategory().getCode().getValue().equals(o.get("category").getAsString()))
                    && (!param.getColor().getCode().getEnabled() || param.getColor().getCode().getName().equals(o.get("color").getAsString()))
                    && (!param.getType().getCode().getActive() || contains(o.getAsJsonArray("types"), param.getType().getCode().getValue()))
                    && (colorId == 0 || o.get("color").getAsString().equals(values(goods, null, "color").get((int) colorId - 1)))
                    && (typeId == 0 || o.has("type") && o.get("type").getAsString().equals(values(goods, null, "type").get((int) typeId - 1)))
                    && (!param.getPrice().getMin().getEnabled() || price >= param.getPrice().getMin().getValue())
                    && (!param.getPrice().getMax().getEnabled() || price <= param.getPrice().getMax().getValue())
                    && (!param.getSale().getStatus().getOnSale() || o.get("sale_price").getAsLong() > 0)
                    && (!param.getStock().getStatus().getInStock() || o.get("stock").getAsBoolean())) {
                found.add(o);
            }
        }
        GoodsParam.Sort.Param sort = param.getSort().getParam();
        Comparator<JsonObject> order = sort.getItem() == GoodsParam.Sort.Item.GOODS_PARAM_SORT_ITEM_PRICE
                ? Comparator.comparingLong(GoodsServer::price) : Comparator.comparingLong(o -> o.get("id").getAsLong());
        found.sort(sort.getOrder() == GoodsParam.Sort.Order.GOODS_PARAM_SORT_ORDER_DESC ? order.reversed() : order);
        SearchGoodsResponse.Builder response = SearchGoodsResponse.newBuilder().setTotal(found.size())
                .setSort(GoodsParam.Sort.newBuilder().setParam(sort).build());
        int start = (int) Math.max(0, param.getIndex().getStart());
        int end = param.getIndex().getEnd() > 0 ? (int) Math.min(found.size(), param.getIndex().getEnd()) : found.size();
        for (int i = start; i < end; i++) {
            response.addGoods(toGoods(found.get(i)));
        }
        return response.build();
    }

    private static long price(JsonObject o) {
        return o.get("sale_price").getAsLong() > 0 ? o.get("sale_price").getAsLong() : o.get("price").getAsLong();
    }

    private static boolean contains(JsonArray variations, String value) {
        for (JsonElement variation : variations == null ? new JsonArray() : variations) {
            if (variation.getAsJsonObject().get("value").getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** the colours or types (field "color" or "type") of the goods of a category (null: of all the goods), once each */
    private static List<String> values(JsonArray goods, String category, String field) {
        Set<String> values = new LinkedHashSet<>();
        for (JsonElement item : goods) {
            JsonObject o = item.getAsJsonObject();
            if (o.has(field) && (category == null || category.equals(o.get("category").getAsString()))) {
                values.add(o.get(field).getAsString());
            }
        }
        return new ArrayList<>(values);
    }

    private static Goods toGoods(JsonObject o) {
        boolean sale = o.get("sale_price").getAsLong() > 0;
        return Goods.newBuilder().setId(o.get("id").getAsLong()).setCode(o.get("code").getAsString())
                .setName(o.get("name").getAsString()).setYomi(o.get("yomi").getAsString())
                .setPrice(Goods.PriceInfo.newBuilder()
                        .setStatus(sale ? Goods.PriceInfo.Status.GOODS_PRICE_INFO_STATUS_SALE : Goods.PriceInfo.Status.GOODS_PRICE_INFO_STATUS_INVALID)
                        .setTextNormal(String.format("¥%,d", o.get("price").getAsLong()))
                        .setTextSale(sale ? String.format("¥%,d", o.get("sale_price").getAsLong()) : "").build())
                .setStock(Goods.StockInfo.newBuilder().setStatus(o.get("stock").getAsBoolean()
                        ? Goods.StockInfo.Status.GOODS_STOCK_INFO_STATUS_INVALID : Goods.StockInfo.Status.GOODS_STOCK_INFO_STATUS_NONE).build())
                .setThumbnail(o.get("thumbnail").getAsString())
                .addImages(Common.ImageInfo.newBuilder().setType(Common.ImageInfo.Type.IMAGE_INFO_TYPE_DETAIL).setUrl(o.get("thumbnail").getAsString()).build())
                .setAvailable(true).setColor(o.get("color").getAsString())
                .setCautionMessage(o.has("caution") ? o.get("caution").getAsString() : "")
                .setCartAddUrl(o.has("cart_add_url") ? o.get("cart_add_url").getAsString() : "")
                .setCartUrl(o.has("cart_url") ? o.get("cart_url").getAsString() : "").build();
    }

    private static void addGroup(GoodsDetailResponse.Builder detail, Variation.Type type, JsonArray variations) {
        if (variations == null) {
            return;
        }
        Variation.Group.Builder group = Variation.Group.newBuilder().setType(type);
        for (JsonElement v : variations) {
            JsonObject o = v.getAsJsonObject();
            group.addParams(Variation.Params.newBuilder().setVariationId(o.get("id").getAsLong())
                    .setName(o.get("name").getAsString()).setValue(o.get("value").getAsString()).build());
        }
        detail.addGroups(group.build());
    }
}
