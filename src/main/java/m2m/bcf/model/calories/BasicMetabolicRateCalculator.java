/*
 * Holds the age, gender, height and weight, each set separately, and computes the daily rate from
 * them on every call to calculate; numbers not yet set stay 0.
 */
package m2m.bcf.model.calories;

import m2m.bcf.model.types.Gender;

/**
 * Revised Harris-Benedict equation in kcal per day: height in cm, weight in kg.
 */
public class BasicMetabolicRateCalculator {

    private int age;
    private Gender gender;
    private double height;
    private double weight;

    public double calculate() {
        // Any gender other than Male, null included, takes the second formula. Example: a male of
        // 80 kg, 180 cm and 30 years gives 88.362 + 1071.76 + 863.82 - 170.31 = 1853.632.
        return gender == Gender.Male
                ? 88.362 + 13.397 * weight + 4.799 * height - 5.677 * age
                : 447.593 + 9.247 * weight + 3.098 * height - 4.330 * age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
