/*
 * Round-trip tests for the protobuf SearchGoodsRequest. request() fills a
 * YLEcConnectSearchParamData the way the search screen does, lets generateParams build the Param,
 * then adds a page index and client info. One test writes the request to bytes, parses them and
 * checks each field, including filters left unset. The other surrounds the bytes with two fields
 * the message does not define and checks that parsing skips them.
 */
package valvania.nativeapi.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

import li.yapp.sdk.model.data.YLEcConnectSearchParamData;
import valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsRequest;
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam;
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Price;
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Sale;
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Sort;

/** A search request as the EC screens build it goes to bytes and back unchanged. */
public class SearchGoodsRequestTest {

    /**
     * Only the third argument is given, and it reads back as the enabled category code.
     * Identifier, colour, type and stock are never set.
     */
    private static SearchGoodsRequest request() {
        // the parameters the search screen collects
        YLEcConnectSearchParamData data = new YLEcConnectSearchParamData(
                null, null, "shirts", null, null, null, null, null, null);
        // Reads back as the Name value's text, with its flag set to true.
        data.setName("blue shirt");
        // Both bounds are sent with enabled true and read back as 1000 and 5000.
        data.setPrice(Price.Min.newBuilder().setEnabled(true).setValue(1000L).build(),
                Price.Max.newBuilder().setEnabled(true).setValue(5000L).build());
        data.setSale(Sale.Status.newBuilder().setOnSale(true).setLimited(true).build());
        data.setSort(Sort.Param.newBuilder()
                .setItem(Sort.Item.GOODS_PARAM_SORT_ITEM_PRICE)
                .setOrder(Sort.Order.GOODS_PARAM_SORT_ORDER_DESC)
                .setFlag(true)
                .build());
        // The index is not among the data's values, so it is set on the returned builder before
        // the Param is built.
        SearchGoodsRequest.Param.Builder param = data.generateParams();
        // the page asked for, as YLEcConnectRemoteDataSource sets it
        param.setIndex(GoodsParam.Index.Request.newBuilder().setFlag(true).setStart(21).setEnd(42).build());
        return SearchGoodsRequest.newBuilder()
                .setClientInfo(Common.ClientInfo.newBuilder().setEcId("ec-1").setContentName("Shop").build())
                .setParam(param.build())
                .build();
    }

    @Test
    public void writesAndParsesBack() throws Exception {
        SearchGoodsRequest sent = request();
        // parseFrom builds a new message from the wire bytes, so the asserts below see only what
        // survived encoding.
        SearchGoodsRequest read = SearchGoodsRequest.parseFrom(sent.toByteArray());

        assertEquals("ec-1", read.getClientInfo().getEcId());
        assertEquals("Shop", read.getClientInfo().getContentName());
        SearchGoodsRequest.Param p = read.getParam();
        assertEquals("blue shirt", p.getName().getValue().getText());
        assertTrue(p.getName().getValue().getFlag());
        assertEquals("shirts", p.getCategory().getCode().getValue());
        assertTrue(p.getCategory().getCode().getEnabled());
        // An unset submessage reads back as its default instance, whose booleans are false. That
        // is how these filters left off by request() appear.
        assertEquals(false, p.getCategory().getIdentifier().getFlag());
        assertEquals(false, p.getColor().getId().getEnabled());
        assertEquals(false, p.getType().getCode().getActive());
        assertEquals(1000L, p.getPrice().getMin().getValue());
        assertEquals(5000L, p.getPrice().getMax().getValue());
        assertTrue(p.getPrice().getMax().getEnabled());
        assertTrue(p.getSale().getStatus().getOnSale());
        assertTrue(p.getSale().getStatus().getLimited());
        assertEquals(false, p.getStock().getStatus().getInStock());
        assertEquals(Sort.Item.GOODS_PARAM_SORT_ITEM_PRICE, p.getSort().getParam().getItem());
        assertEquals(Sort.Order.GOODS_PARAM_SORT_ORDER_DESC, p.getSort().getParam().getOrder());
        assertTrue(p.getSort().getParam().getFlag());
        assertEquals(21, p.getIndex().getStart());
        assertEquals(42, p.getIndex().getEnd());
        // Whole-message equality also covers any field the asserts above do not name.
        assertEquals(sent, read);
    }

    @Test
    public void skipsFieldsItDoesNotKnow() throws Exception {
        SearchGoodsRequest sent = request();
        // Protobuf allows fields in any order, so unknown fields before and after the real bytes
        // still make one message that parses.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A tag is the field number shifted left by three, or-ed with the wire type. (15 << 3) | 0
        // = 120 = 0x78 for a varint. (16 << 3) | 2 = 130, which as a varint is 0x82 0x01, for a
        // length-delimited field.
        bytes.write(new byte[] {(byte) 0x78, 0x07});                    // field 15, varint 7
        bytes.write(sent.toByteArray());
        bytes.write(new byte[] {(byte) 0x82, 0x01, 0x02, 'h', 'i'});    // field 16, 2 bytes "hi"

        SearchGoodsRequest read = SearchGoodsRequest.parseFrom(bytes.toByteArray());

        // The known fields parse exactly as they would without the extra bytes.
        assertEquals(sent, read);
        assertEquals("blue shirt", read.getParam().getName().getValue().getText());
    }
}
