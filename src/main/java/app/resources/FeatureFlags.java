package app.resources;

public abstract class FeatureFlags {
    /**
     * A boxed Boolean; compare with equals or unbox it rather than using == against another
     * Boolean.
     */
    public static final Boolean DEBUG = Boolean.FALSE;

    /**
     * True in the preview build, which opens unpublished stores from a QR code.
     */
    public static final Boolean IS_PREVIEW = Boolean.FALSE;
}
