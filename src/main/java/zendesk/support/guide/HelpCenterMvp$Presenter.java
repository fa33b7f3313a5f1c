/*
 * Declares a presenter that is set up once with configuration and categories, then driven by
 * screen lifecycle, search and error events.
 */
package zendesk.support.guide;

import java.util.List;

import sq.Category;

import zendesk.core.RetryAction;

public interface HelpCenterMvp$Presenter {
    void init(HelpCenterConfiguration configuration, List<Category> categories);

    void onErrorWithRetry(HelpCenterMvp$ErrorType errorType, RetryAction retryAction);

    void onLoad();

    void onPause();

    /**
     * The view reaches the presenter only here, not in init, so it is passed again on every
     * resume.
     */
    void onResume(HelpCenterMvp$View view);

    void onSearchSubmit(String query);

    boolean shouldShowConversationsMenuItem();

    boolean shouldShowSearchMenuItem();
}
