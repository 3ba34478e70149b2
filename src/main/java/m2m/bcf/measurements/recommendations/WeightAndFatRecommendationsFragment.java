/*
 * Builds a read-only page of ideal-weight estimates and reference tables for the logged-in user.
 * On view creation it injects the login service, looks up the user and fills every text view once;
 * nothing is recalculated afterwards. One IdealWeightConversionDecorator, given the user's
 * preferred measurement unit, is reused for five ideal-weight calculators by swapping the wrapped
 * calculator, and the five results are averaged. The body-fat and BMI sections each pair a column
 * of category labels with a column of matching intervals, one line per category.
 */
package m2m.bcf.measurements.recommendations;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

import m2m.bcf.R;
import m2m.bcf.bootstrap.BodyControlApplication;
import m2m.bcf.model.ILoginService;
import m2m.bcf.model.bmi.classification.BmiCategory;
import m2m.bcf.model.bmi.classification.BmiClassifier;
import m2m.bcf.model.bodyfat.classification.BodyFatCategory;
import m2m.bcf.model.bodyfat.classification.BodyFatClassificator;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.idealweight.BrocaIdealWeight;
import m2m.bcf.model.idealweight.HighBmiIdealWeight;
import m2m.bcf.model.idealweight.IdealWeightConversionDecorator;
import m2m.bcf.model.idealweight.LorentzIdealWeight;
import m2m.bcf.model.idealweight.LowBmiIdealWeight;
import m2m.bcf.model.idealweight.RobertCooperIdealWeight;
import m2m.bcf.model.types.Gender;

public class WeightAndFatRecommendationsFragment extends Fragment{
	TextView brocaIdealWeight;
	TextView robertCooperIdealWeight;
	TextView lorentzIdealWeight;
	TextView bmiIdealWeight;
	TextView averageIdealWeight;	
	TextView bmi;
	TextView bmiValues;
	TextView bodyFat;
	TextView bodyFatValues;
	
	/**
	 * Created once in setIdealWeights with the Broca calculator and then reused for every later
	 * formula.
	 */
	IdealWeightConversionDecorator idealWeightConversionDecorator;
	User user;
	
	@Inject 
	protected ILoginService userProvider;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);	
		
		// Injection must come before initialize, which reads userProvider.
		BodyControlApplication.getInstance().inject(this);
		
		// Inflated with a null parent, so the root view gets no layout parameters from the
		// container.
		View rootView = inflater.inflate(R.layout.weight_and_fat_recommendations, null);
		initialize(rootView);
		setRecommendations();				
		
		return rootView;
	}
	
	private void initialize(View rootView){
		brocaIdealWeight = (TextView)rootView.findViewById(R.id.textViewBrocaValue);
		robertCooperIdealWeight = (TextView)rootView.findViewById(R.id.textViewCooperValue);
		lorentzIdealWeight = (TextView)rootView.findViewById(R.id.textViewLorentzValue);
		bmiIdealWeight = (TextView)rootView.findViewById(R.id.textViewBmiIdealWeightValue);
		averageIdealWeight = (TextView)rootView.findViewById(R.id.textViewAverageValue);
		
		bodyFat = (TextView)rootView.findViewById(R.id.textViewBodyFat);
		bodyFatValues = (TextView)rootView.findViewById(R.id.textViewBodyFatValues);
		bmi = (TextView)rootView.findViewById(R.id.textViewBmi);
		bmiValues = (TextView)rootView.findViewById(R.id.textViewBmiValues);	
		
		// Every later method reads this user, so it must not be null.
		user = userProvider.getLoggedInUser();
	}
	
	private void setRecommendations(){
		setIdealWeights();
		setBodyFat();
		setBmi();
	}
	
	private void setIdealWeights(){
		// Set the broca value.
		idealWeightConversionDecorator = new IdealWeightConversionDecorator(
				new BrocaIdealWeight(), user.getPreferredMeasurementUnit());		
		// Height is set on the decorator only here; the later calculators are swapped in without
		// setting it again.
		idealWeightConversionDecorator.setHeight(user.getHeight());
				
		double broca = idealWeightConversionDecorator.calculate();
		// Individual results are shown unrounded, unlike the average.
		brocaIdealWeight.setText(broca + "");
		
		// Set the Robert Cooper value.
		RobertCooperIdealWeight robertCooperCalculator = new RobertCooperIdealWeight();
		// Gender is set on the Cooper calculator itself before it is wrapped; no other formula
		// here is given gender.
		robertCooperCalculator.setGender(user.getGender());
		idealWeightConversionDecorator.setCalculator(robertCooperCalculator);		
		
		double cooper = idealWeightConversionDecorator.calculate();
		robertCooperIdealWeight.setText(cooper + "");
		
		// Set the lorentz value.
		idealWeightConversionDecorator.setCalculator(new LorentzIdealWeight());
		
		double lorentz = idealWeightConversionDecorator.calculate();
		lorentzIdealWeight.setText(lorentz + "");
		
		// Set the target BMI value.
		idealWeightConversionDecorator.setCalculator(new LowBmiIdealWeight());		
		// The low and high BMI calculators give the two ends of a range shown as "low - high".
		double lowBmi = idealWeightConversionDecorator.calculate();
		idealWeightConversionDecorator.setCalculator(new HighBmiIdealWeight());		
		double highBmi = idealWeightConversionDecorator.calculate();		
		
		bmiIdealWeight.setText(lowBmi + " - " + highBmi);
		
		// Both ends of the BMI range are passed, so that range counts twice in the average.
		setAverageIdealWeight(broca, cooper, lorentz, lowBmi, highBmi);		
	}
	
	private void setAverageIdealWeight(double broca, double cooper, double lorentz, double lowBmi, double highBmi){
		// Each of the five values has equal weight; for example 70, 68, 66, 60 and 75 sum to 339,
		// giving 67.8.
		double average = (broca + cooper + lorentz + lowBmi + highBmi) / 5;
		// Rounds to one decimal, half up; new BigDecimal(double) uses the exact binary value, so a
		// value printed as ending in 5 can still round down.
		average = new BigDecimal(average).setScale(1, RoundingMode.HALF_UP).doubleValue();
		
		averageIdealWeight.setText(average + "");
	}
	
	private void setBodyFat(){
		bodyFat.setText(getBodyFatString());
		bodyFatValues.setText(getBodyFatValuesString());
	}
	
	private String getBodyFatString(){
		// The label order must match getBodyFatValuesString so each label lines up beside its
		// interval.
		String nl = "\n";
		return getString(R.string.body_fat_essential_fat) + nl + 
				getString(R.string.body_fat_athletes) + nl +
				getString(R.string.body_fat_fitness) + nl +
				getString(R.string.body_fat_acceptable) + nl +
				getString(R.string.body_fat_obese);
	}
	
	private String getBodyFatValuesString(){
		String nl = "\n";
		// Body-fat intervals depend on gender, so the values column differs between users while
		// the labels do not.
		Gender userGender = user.getGender();
		
		return BodyFatClassificator.bodyFatCategoryIntervalToString(BodyFatCategory.EssentialFat, userGender) + nl + 
				BodyFatClassificator.bodyFatCategoryIntervalToString(BodyFatCategory.Athletes, userGender) + nl +
				BodyFatClassificator.bodyFatCategoryIntervalToString(BodyFatCategory.Fitness, userGender) + nl +
				BodyFatClassificator.bodyFatCategoryIntervalToString(BodyFatCategory.Acceptable, userGender) + nl +
				BodyFatClassificator.bodyFatCategoryIntervalToString(BodyFatCategory.Obese, userGender) + nl;
	}
	
	private void setBmi(){
		bmi.setText(getBmiString());
		bmiValues.setText(getBmiValuesString());
	}
	
	private String getBmiString(){
		String nl = "\n";
		// Eight BMI labels, in the same order as the intervals in getBmiValuesString.
		return getString(R.string.bmi_very_severely_underweight) + nl + 
				getString(R.string.bmi_severely_underweight) + nl +
				getString(R.string.bmi_underweight) + nl +
				getString(R.string.bmi_normal) + nl +
				getString(R.string.bmi_overweight) + nl +
				getString(R.string.bmi_obese_class1) + nl +
				getString(R.string.bmi_obese_class2) + nl +
				getString(R.string.bmi_obese_class3);
	}
	
	private String getBmiValuesString(){
		String nl = "\n";
		// Unlike body fat, the BMI intervals take no gender or other user data.
		BmiClassifier classifier = new BmiClassifier();
		
		return classifier.categoryIntervalString(BmiCategory.VerySeverelyUnderweight) + nl + 
				classifier.categoryIntervalString(BmiCategory.SeverelyUnderweight) + nl +
				classifier.categoryIntervalString(BmiCategory.Underweight) + nl +
				classifier.categoryIntervalString(BmiCategory.Normal) + nl +
				classifier.categoryIntervalString(BmiCategory.Overweight) + nl +
				classifier.categoryIntervalString(BmiCategory.ObeseClass1) + nl +
				classifier.categoryIntervalString(BmiCategory.ObeseClass2) + nl +
				classifier.categoryIntervalString(BmiCategory.ObeseClass3);
	}
}
