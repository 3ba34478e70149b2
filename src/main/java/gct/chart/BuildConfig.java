package gct.chart;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
