package zm

/**
 * Callback handed to the help-center models (HelpCenterMvp/HelpMvp), through which they deliver
 * their results later instead of returning them.
 */
interface CategoriesShared
