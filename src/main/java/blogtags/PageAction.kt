package blogtags

import blogs.GetArticlesByTagSuccess

/** [GetArticlesByTagSuccess] under the name the blogs-by-tag screen and its view model use. */
typealias PageAction = GetArticlesByTagSuccess
