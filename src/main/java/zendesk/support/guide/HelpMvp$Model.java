/*
 * Declares model calls that fetch articles by category and section IDs or for one section,
 * filtered by labels, through a callback.
 */
package zendesk.support.guide;

import java.util.List;

import zendesk.support.SectionItem;

import zm.CategoriesShared;

public interface HelpMvp$Model {
    void getArticles(List<Long> categoryIds, List<Long> sectionIds, String[] labelNames, CategoriesShared callback);

    void getArticlesForSection(SectionItem sectionItem, String[] labelNames, CategoriesShared callback);
}
