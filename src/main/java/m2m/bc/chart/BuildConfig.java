package m2m.bc.chart;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
