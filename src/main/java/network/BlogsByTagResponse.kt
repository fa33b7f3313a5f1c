package network

import androidx.paging.PagingData
import com.elmerio.models.BlogArticle

/** A page of the articles of a blog tag, as the blogs-by-tag screen receives it. */
typealias BlogsByTagResponse = PagingData<BlogArticle>
