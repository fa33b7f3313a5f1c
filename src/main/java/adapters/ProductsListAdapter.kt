package adapters

import com.badrsystems.lahmetak.R

/** One-column adapter of the products category screen: image beside the name and price. */
class ProductsListAdapter : ProductsAdapter(R.layout.cell_products_category_list)
