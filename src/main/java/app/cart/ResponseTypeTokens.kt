package app.cart

import app.reflect.TypeReference
import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.google.gson.JsonElement

/** Type of a cached answer that CachedFetchFlow reads back: the API's response envelope. */
class CachedResponseTypeToken : TypeReference<ResponseModel<JsonElement>>()

/** Type of a fresh answer that CachedFetchFlow reads: the API's response envelope. */
class FetchedResponseTypeToken : TypeReference<ResponseModel<JsonElement>>()

/** Type of a cached answer that CachedFetchFlowB reads back: a list envelope. */
class CachedItemTypeToken : TypeReference<ResponseListModel<JsonElement>>()

/** Type of a fresh answer that CachedFetchFlowB reads: a list envelope. */
class FetchedItemTypeToken : TypeReference<ResponseListModel<JsonElement>>()

/** Type of one page of a product's comments. */
class ProductPageTypeToken : TypeReference<ResponseListModel<Comment>>()
