/*
 * Holds the filter state for a goods search and turns it into a SearchGoodsRequest.Param builder.
 * setUri reads the query parameters of an Android Uri and stores them through the set* helpers,
 * leaving alone any field whose parameter is absent or empty. generateParams then copies every
 * field into a fresh builder and fills each null filter with a default whose enabled, flag or
 * active switches are false. The color and type filters from setUri depend on categoryCode, so the
 * category parameter is read before them. The returned builder reflects the fields only at call
 * time.
 */
package li.yapp.sdk.model.data

import android.net.Uri
import valvania.nativeapi.v1.GoodsOuterClass.SearchGoodsRequest
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Category
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Color
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Name
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Price
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Sale
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Stock
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Item.Type
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Sort

/**
 * Each nullable field holds an already built request, and null means "not set". An empty
 * categoryCode likewise means no category code.
 */
data class YLEcConnectSearchParamData(
  var name: Name.Request? = null,
  var category: Category? = null,
  var categoryCode: String = "",
  var color: Color.Request? = null,
  var type: Type.Request? = null,
  var price: Price.Request? = null,
  var sale: Sale.Request? = null,
  var stock: Stock.Request? = null,
  var sort: Sort.Request? = null) {

  /**
   * Returns the builder rather than a built message, so the caller can still change fields before
   * build().
   */
  fun generateParams(): SearchGoodsRequest.Param.Builder {
    val params = SearchGoodsRequest.Param.getDefaultInstance().toBuilder()

    val nameParam = name ?:Name.Request.newBuilder().run {
      val value = Name.Value.getDefaultInstance().toBuilder().run {
        flag = false
        build()
      }
      setValue(value)
      build()
    }
    params.name = nameParam

    // category takes priority over categoryCode. When both are set, the identifier comes from
    // category, the code is disabled and categoryCode is ignored.
    val categoryParam  = if (category != null) {
      Category.Request.newBuilder().run {
        // The !! is needed because category is a mutable property, so the null check above does
        // not smart-cast it.
        identifier = category!!.identifier
        code = Category.Code.newBuilder().run {
          enabled = false
          build()
        }
        build()
      }
    } else if (categoryCode.isNotEmpty()) {
      Category.Request.newBuilder().run {
        identifier = Category.ID.getDefaultInstance().toBuilder().run {
          flag = false
          build()
        }
        code = Category.Code.newBuilder().run {
          value = categoryCode
          enabled = true
          build()
        }
        build()
      }
    } else {
      // Neither source is set, so both identifier and code are sent disabled.
      Category.Request.newBuilder().run {
        identifier = Category.ID.getDefaultInstance().toBuilder().run {
          flag = false
          build()
        }
        code = Category.Code.newBuilder().run {
          enabled = false
          build()
        }
        build()
      }
    }
    params.category = categoryParam

    // The color and type defaults switch off both the id and the code part. Type uses active where
    // color uses enabled.
    val colorParam = color ?: Color.Request.newBuilder().run {
      id = Color.ID.getDefaultInstance().toBuilder().run {
        enabled = false
        build()
      }
      code = Color.Code.newBuilder().run {
                enabled = false
              build()
      }
      build()
    }
    params.color = colorParam

    val typeParam = type ?: Type.Request.newBuilder().run {
      id = Type.ID.getDefaultInstance().toBuilder().run {
        enabled = false
        build()
      }
      code = Type.Code.newBuilder().run {
        active = false
        build()
      }
      build()
    }
    params.type = typeParam

    // With no price set, both bounds are sent disabled.
    val priceParam = price ?: Price.Request.newBuilder().run {
      setMax(Price.Max.getDefaultInstance().toBuilder().run {
        enabled = false
        build()
      })
      setMin(Price.Min.getDefaultInstance().toBuilder().run {
        enabled = false
        build()
      })
      build()
    }
    params.price = priceParam

    val saleParam = sale ?: Sale.Request.newBuilder().run {
      val status = Sale.Status.getDefaultInstance().toBuilder().run {
        onSale = false
        build()
      }
      setStatus(status)
      build()
    }
    params.sale = saleParam

    val stockParam = stock ?: Stock.Request.newBuilder().run {
      val status = Stock.Status.getDefaultInstance().toBuilder().run {
        inStock = false
        build()
      }
      setStatus(status)
      build()
    }
    params.stock = stockParam

    val sortParam = sort ?: Sort.Request.newBuilder().run {
      param = Sort.Param.getDefaultInstance().toBuilder().run {
        flag = false
        build()
      }
      build()
    }
    params.sort = sortParam

    return params

  }

  /**
   * Each parameter only overwrites its own field, so values set earlier survive when a parameter
   * is missing. Calling setUri twice therefore merges the two URIs rather than resetting.
   */
  fun setUri(uri: Uri) {
    // name
    uri.getQueryParameter("goods_name")?.let { nameStr ->
      if (nameStr.isNotEmpty()) {
        setName(nameStr)
      }
    }
    // category
    uri.getQueryParameter("category")?.let { categoryStr ->
      if (categoryStr.isNotEmpty()) {
        categoryCode = categoryStr
      }
    }
    // color
    uri.getQueryParameter("color")?.let { colorMessage ->
      if (categoryCode.isNotEmpty() && colorMessage.isNotEmpty()) {
        // categoryCodeが有効な場合はcolorMessageを登録する
        val colorCode = Color.Code.newBuilder().run {
          // The category code is stored in the color code's description, so a color filter from a
          // URI is always tied to the current categoryCode.
          name = colorMessage
          description = categoryCode
          enabled = true
          build()
        }
        val color = Color.Request.newBuilder().run {
          id = Color.ID.getDefaultInstance().toBuilder().run {
            enabled = false
            build()
          }
          code = colorCode
          build()
        }
        this.color = color
      }
    }
    // type
    uri.getQueryParameter("type")?.let { typeMessage ->
      if (categoryCode.isNotEmpty() && typeMessage.isNotEmpty()) {
        // categoryCodeが有効な場合はtypeを登録する
        val typeCode = Type.Code.newBuilder().run {
          // As with color, the category code goes into the type code's label.
          value = typeMessage
          label = categoryCode
          active = true
          build()
        }
        val type = Type.Request.newBuilder().run {
          id = Type.ID.getDefaultInstance().toBuilder().run {
            enabled = false
            build()
          }
          code = typeCode
          build()
        }
        this.type = type
      }
    }
    // price
    val priceMin = uri.getQueryParameter("price_min")
    val priceMax = uri.getQueryParameter("price_max")
    // The block runs when either bound is present, and each bound is enabled only if it parses as
    // a Long. For example, price_min=500 and price_max=abc give min enabled with 500, and max
    // disabled with 0. The whole previous price is replaced.
    if (!priceMin.isNullOrEmpty() || !priceMax.isNullOrEmpty()) {
      val minPrice = Price.Min.getDefaultInstance().toBuilder().run {
        enabled = priceMin?.toLongOrNull() != null
        value = priceMin?.toLongOrNull() ?: 0L
        build()
      }
      val maxPrice = Price.Max.getDefaultInstance().toBuilder().run {
        enabled = priceMax?.toLongOrNull() != null
        value = priceMax?.toLongOrNull() ?: 0L
        build()
      }
      setPrice(minPrice, maxPrice)
    }
    // stock
    uri.getQueryParameter("stock")?.let { stockStr ->
      if (stockStr.isNotEmpty()) {
        // Any non-empty stock value turns inStock on, and soldOut is true only for exactly "1".
        // For example, stock=0 gives inStock true and soldOut false.
        var stockDetail = Stock.Status.getDefaultInstance().toBuilder().run {
          inStock = true
          soldOut = (stockStr == "1")
          build()
        }
        setStock(stockDetail)
      }
    }
    // sale
    uri.getQueryParameter("sale")?.let { saleStr ->
      if (saleStr.isNotEmpty()) {
        // Same pattern as stock: any non-empty value sets onSale, and limited is true only for
        // "1".
        var saleDetail = Sale.Status.getDefaultInstance().toBuilder().run {
          onSale = true
          limited = (saleStr == "1")
          build()
        }
        setSale(saleDetail)
      }
    }
    // sort
    uri.getQueryParameter("sort_item")
        .let { itemStr ->
          uri.getQueryParameter("sort_order").let { orderStr ->
            if (!itemStr.isNullOrEmpty() && !orderStr.isNullOrEmpty()) {
              // A non-numeric sort_item, or a number with no matching enum entry, yields null from
              // forNumber. sort_order must be exactly "asc" or "desc", and case matters.
              val item = itemStr.toIntOrNull()?.let { Sort.Item.forNumber(it) }
              val order = when (orderStr) {
                "asc" -> Sort.Order.GOODS_PARAM_SORT_ORDER_ASC
                "desc" -> Sort.Order.GOODS_PARAM_SORT_ORDER_DESC
                else -> Sort.Order.GOODS_PARAM_SORT_ORDER_INVALID
              }
              // Sort is stored only when both item and order resolve to valid values. Otherwise
              // any earlier sort is kept.
              if (item != null && item != Sort.Item.GOODS_PARAM_SORT_ITEM_INVALID && order != Sort.Order.GOODS_PARAM_SORT_ORDER_INVALID) {
                val sortParam = Sort.Param.newBuilder().run {
                  setItem(item)
                  setOrder(order)
                  flag = true
                  build()
                }
                setSort(sortParam)
              }
            }
          }
        }
  }

  /**
   * Selects a color by identifier and disables the code part. This is the reverse of setUri, which
   * enables the code and leaves the id disabled.
   */
  fun setColor(identifier: Color.ID) {
    val colorCode = Color.Code.newBuilder().run {
      enabled = false
      build()
    }
    color = Color.Request.newBuilder().run {
      id = identifier
      code = colorCode
      build()
    }
  }

  /**
   * flag true marks the name filter as active, while the default in generateParams uses false.
   */
  fun setName(nameString: String) {
    val value =  Name.Value.getDefaultInstance().toBuilder().run {
      text = nameString
      flag = true
      build()
    }
    name = Name.Request.newBuilder().run {
      setValue(value)
      build()
    }
  }

  /**
   * Replaces the whole price request, so both bounds must be supplied together.
   */
  fun setPrice(minPrice: Price.Min, maxPrice: Price.Max) {
    price = Price.Request.newBuilder().run {
      setMin(minPrice)
      setMax(maxPrice)
      build()
    }
  }

  fun setSale(saleStatus : Sale.Status) {
    sale = Sale.Request.newBuilder().run {
      setStatus(saleStatus)
      build()
    }
  }

  fun setSort(sortParam: Sort.Param) {
    sort = Sort.Request.newBuilder().run {
      setParam(sortParam)
      build()
    }
  }

  fun setStock(stockStatus: Stock.Status) {
    stock = Stock.Request.newBuilder().run {
      setStatus(stockStatus)
      build()
    }
  }

  /**
   * Mirrors setColor: the type is chosen by identifier and its code is marked inactive.
   */
  fun setType(identifier: Type.ID) {
    val typeCode = Type.Code.newBuilder().run {
      active = false
      build()
    }
    type = Type.Request.newBuilder().run {
      id = identifier
      code = typeCode
      build()
    }
  }

}
