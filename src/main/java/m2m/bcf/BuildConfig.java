package m2m.bcf;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
