package vi;

/**
 * Injector of ReportCommentSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface ReportCommentSheetComponent {
}
