package cartsheets;

/**
 * Injector of UploadImagesSheetFragment, as Hilt generates it; the fragment component implements it.
 */
public interface UploadImagesComponent {
}
