/*
 * Holds a person's profile: name, gender, birth date, height and preferred measurement unit, plus
 * an id inherited from the base entity. The constructors chain toward the five-argument Calendar
 * constructor, which assigns every field; the id-taking variants set the id after that. getAge
 * derives whole years from the stored birth date and the current clock.
 */
package m2m.bcf.model.entities;

import java.util.Calendar;

import m2m.bcf.model.types.Gender;
import m2m.bcf.model.types.MeasurementUnit;

public class User extends EntityBase {
    protected String name;
    protected Gender gender;
    protected Calendar dateOfBirth;
    protected double height;
    private MeasurementUnit preferredMeasurementUnit;

    public User() {
        // Passing 0 as a long selects the millis constructor, so the default birth date is epoch
        // zero in the default time zone and the height is 0.
        this("", Gender.Male, 0, 0, MeasurementUnit.Metric);
    }

    public User(int id, String name, Gender gender, Calendar dateOfBirth, double height, MeasurementUnit measurementUnit) {
        this(name, gender, dateOfBirth, height, measurementUnit);
        // The id is set after delegation because a constructor call to this(...) must come first.
        this.setId(id);
    }

    public User(int id, String name, Gender gender, long dateOfBirthInMillis, double height, MeasurementUnit measurementUnit) {
        this(name, gender, dateOfBirthInMillis, height, measurementUnit);
        this.setId(id);
    }

    public User(String name, Gender gender, long dateOfBirthInMillis, double height, MeasurementUnit measurementUnit) {
        // The current-time Calendar is only a placeholder; the next line replaces it with a fresh
        // instance set to the given millis.
        this(name, gender, Calendar.getInstance(), height, measurementUnit);
        setDateOfBirth(dateOfBirthInMillis);
    }

    public User(String name, Gender gender, Calendar dateOfBirth, double height, MeasurementUnit measurementUnit) {
        this.name = name;
        this.gender = gender;
        // Stores the caller's Calendar reference directly, so later changes to that object change
        // this user's birth date.
        this.dateOfBirth = dateOfBirth;
        this.height = height;
        this.preferredMeasurementUnit = measurementUnit;
    }

    public String getName() {
        return name;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public Gender getGender() {
        return gender;
    }

    public void setDateOfBirth(long timeInMillis) {
        // Creates a new instance rather than mutating the old one, so a Calendar returned earlier
        // by getDateOfBirth keeps its value.
        dateOfBirth = Calendar.getInstance();
        dateOfBirth.setTimeInMillis(timeInMillis);
    }

    public Calendar getDateOfBirth() {
        return dateOfBirth;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getHeight() {
        return height;
    }

    /**
     * Starts from the year difference minus one and adds one once the day of year reaches the
     * birth day. For example, a year difference of 30 gives 29 before the birthday's day of year
     * and 30 on or after it.
     */
    public int getAge(){
        Calendar now = Calendar.getInstance();

        int presentYear = now.get(Calendar.YEAR);
        int birthYear = dateOfBirth.get(Calendar.YEAR);

        int age = presentYear - birthYear - 1;

        if ( now.get(Calendar.DAY_OF_YEAR) >= dateOfBirth.get(Calendar.DAY_OF_YEAR))
            age += 1;

        return age;
    }

    public MeasurementUnit getPreferredMeasurementUnit() {
        return preferredMeasurementUnit;
    }

    public void setPreferredMeasurementUnit(MeasurementUnit preferredMeasurementUnit) {
        this.preferredMeasurementUnit = preferredMeasurementUnit;
    }
}
