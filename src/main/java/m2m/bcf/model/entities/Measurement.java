/*
 * Value object for one reading: its type, when it was taken, the number, free-text notes and the
 * owning user's id, with the row id kept by EntityBase. Only the value can change after
 * construction.
 */
package m2m.bcf.model.entities;

import java.util.Calendar;

import m2m.bcf.model.measurements.MeasurementType;

public class Measurement extends EntityBase {
    private MeasurementType measurementType;
    private Calendar dateOfMeasurement;
    private double value;
    private String notes;
    private int userId;

    public Measurement() {
        // Defaults are id 0, no type, the current time, value 0, empty notes and user 0.
        this(0, null, Calendar.getInstance(), 0, "", 0);
    }

    public Measurement(int id, MeasurementType measurementType, Calendar dateOfMeasurement, double value, String notes, int userId) {
        this.setId(id);
        this.measurementType = measurementType;
        // The given Calendar is stored as is, not copied, and getDateOfMeasurement hands out that
        // same object, so changing it changes this measurement.
        this.dateOfMeasurement = dateOfMeasurement;
        this.value = value;
        this.notes = notes;
        this.userId = userId;
    }

    public Measurement(int id, MeasurementType measurementType, long dateOfMeasurementInMillis, double value, String notes, int userId) {
        // Starts from a fresh Calendar of its own, then moves it to the given epoch milliseconds.
        this(id, measurementType, Calendar.getInstance(), value, notes, userId);
        dateOfMeasurement.setTimeInMillis(dateOfMeasurementInMillis);
    }

    public MeasurementType getMeasurementType() {
        return measurementType;
    }

    public Calendar getDateOfMeasurement() {
        return dateOfMeasurement;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getNotes() {
        return notes;
    }

    public int getUserId() {
        return userId;
    }
}
