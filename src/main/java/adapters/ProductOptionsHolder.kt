package adapters

import com.badrsystems.lahmetak.R

/** Grid adapter of the products category screen: one product cell per grid span. */
class ProductOptionsHolder : ProductsAdapter(R.layout.cell_products_category_grid)
