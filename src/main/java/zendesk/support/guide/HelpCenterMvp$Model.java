/*
 * Declares model calls for loading settings and for filtered searching; each takes a callback
 * instead of returning a value.
 */
package zendesk.support.guide;

import java.util.List;

import zm.CategoriesShared;

public interface HelpCenterMvp$Model {
    void getSettings(CategoriesShared callback);

    void search(List<Long> categoryIds, List<Long> topicIds, String query, String[] labelNames, CategoriesShared callback);
}
