/*
 * Pairs a date with a numeric value; both fields are set once in the constructor and only read
 * afterwards.
 */
package gct.chart.builder;

import java.util.Date;

/**
 * One value at one point in time.
 */
public class DatePoint {

    private final Date date;
    private final double value;

    public DatePoint(Date date, double value) {
        this.date = date;
        this.value = value;
    }

    public Date getDate() {
        return date;
    }

    public double getValue() {
        return value;
    }
}
