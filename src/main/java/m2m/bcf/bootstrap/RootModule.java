/*
 * Dagger module that builds the app's object graph: it keeps the application Context and supplies
 * the services that the listed activities, fragments and dialogs get injected. Providers marked
 * @Singleton give one shared instance (Context, Resources, settings, rating and login services),
 * and the others build a new object on each request. Dependencies are chained through provider
 * parameters: the database context factory feeds the user agent and the measurement service, the
 * measurement service feeds the backuper, and the backuper feeds the backup helper. The login
 * service is passed into both calculator factories.
 */
package m2m.bcf.bootstrap;

import android.content.Context;
import android.content.res.Resources;

import dagger.Provides;

import javax.inject.Singleton;

import m2m.bcf.ActivityWithCommonMenu;
import m2m.bcf.LoginActivity;
import m2m.bcf.MainActivity;
import m2m.bcf.backup.BackupServiceInteractionHelper;
import m2m.bcf.dal.DatabaseContextFactory;
import m2m.bcf.dal.measurements.IMeasurementStringResolver;
import m2m.bcf.dal.measurements.MeasurementStringResolver;
import m2m.bcf.helpdialog.HelpDialog;
import m2m.bcf.measurements.bodyfat.BodyFatActivity;
import m2m.bcf.measurements.bodyfat.calculator.fragment.DurninCalculatorFragment;
import m2m.bcf.measurements.bodyfat.calculator.fragment.MilitaryCalculatorFragment;
import m2m.bcf.measurements.bodyfat.calculator.fragment.ParilloCalculatorFragment;
import m2m.bcf.measurements.bodyfat.calculator.fragment.SevenSiteCalculatorFragment;
import m2m.bcf.measurements.bodyfat.calculator.fragment.ThreeSiteCalculatorFragment;
import m2m.bcf.measurements.complex.ComplexMeasurementsActivity;
import m2m.bcf.measurements.complex.ComplexMeasurementsFragment;
import m2m.bcf.measurements.complex.ComplexMeasurementsSaveDialog;
import m2m.bcf.measurements.muscle.MuscleGirthFragment;
import m2m.bcf.measurements.muscle.MusclesActivity;
import m2m.bcf.measurements.muscle.SkeletalMuscleMasMeasurementFragment;
import m2m.bcf.measurements.recommendations.DailyCaloriesCalculatorFragment;
import m2m.bcf.measurements.recommendations.RecommendationsActivity;
import m2m.bcf.measurements.recommendations.RecommendationsPagerAdapter;
import m2m.bcf.measurements.recommendations.WeightAndFatRecommendationsFragment;
import m2m.bcf.model.DatabaseBackuper;
import m2m.bcf.model.IDatabaseBackuper;
import m2m.bcf.model.ILoginService;
import m2m.bcf.model.bmi.ComplexMeasurementCalculatorFactory;
import m2m.bcf.model.bodyfat.calculators.BodyFatCalculatorFactory;
import m2m.bcf.model.bodyfat.calculators.IBodyFatCalculatorFactory;
import m2m.bcf.model.entities.db.IDatabaseContextFactory;
import m2m.bcf.model.entities.users.IUserAgent;
import m2m.bcf.model.entities.users.UserAgent;
import m2m.bcf.model.measurements.IMeasurementService;
import m2m.bcf.model.measurements.MeasurementService;
import m2m.bcf.photo.CompareViewActivity;
import m2m.bcf.photo.PhotoActivity;
import m2m.bcf.photo.PhotoComparisonFragment;
import m2m.bcf.photo.PhotoListFragment;
import m2m.bcf.photo.PhotoOfADayFragment;
import m2m.bcf.social.IRatingService;
import m2m.bcf.social.RateDialog;
import m2m.bcf.social.RatingService;
import m2m.bcf.social.ShareActivity;
import m2m.bcf.statistics.MeasurementListFragment;
import m2m.bcf.statistics.StatisticsActivity;
import m2m.bcf.statistics.chart.MeasurementsChartFragment;
import m2m.bcf.statistics.dialogs.MeasurementEditDialog;
import m2m.bcf.statistics.dialogs.MeasurementsSelectDialog;
import m2m.bcf.user.ISettingsService;
import m2m.bcf.user.LoginService;
import m2m.bcf.user.SettingsService;
import m2m.bcf.user.UserEditActivity;

@dagger.Module(
        injects = {
                BodyControlApplication.class,
                LoginActivity.class,
                UserEditActivity.class,
                MainActivity.class,
                HelpDialog.class,
                RateDialog.class,
                ShareActivity.class,
                // body fat calculator
                BodyFatActivity.class,
                SevenSiteCalculatorFragment.class,
                ThreeSiteCalculatorFragment.class,
                MilitaryCalculatorFragment.class,
                DurninCalculatorFragment.class,
                ParilloCalculatorFragment.class,
                // statistics
                ActivityWithCommonMenu.class,
                MeasurementListFragment.class,
                MeasurementsChartFragment.class,
                StatisticsActivity.class,
                MeasurementsSelectDialog.class,
                MeasurementEditDialog.class,
                // complex measurements
                ComplexMeasurementsActivity.class,
                ComplexMeasurementsFragment.class,
                ComplexMeasurementsSaveDialog.class,
                // muscles measurements
                MusclesActivity.class,
                SkeletalMuscleMasMeasurementFragment.class,
                MuscleGirthFragment.class,
                // photos
                PhotoActivity.class,
                PhotoOfADayFragment.class,
                PhotoListFragment.class,
                PhotoComparisonFragment.class,
                CompareViewActivity.class,
                // recommendations
                RecommendationsActivity.class,
                RecommendationsPagerAdapter.class,
                WeightAndFatRecommendationsFragment.class,
                DailyCaloriesCalculatorFragment.class,
        }
)
public class RootModule
{
    // Backs the Context binding, so every provider below that takes a Context gets this
    // application-wide object.
    private final Context context;

    public RootModule(Context context)
    {
        // Keeps the application context instead of the Context passed in, so singletons that hold
        // it, such as the settings and rating services, do not keep a short-lived Context like an
        // Activity.
        this.context = context.getApplicationContext();
    }

    @Provides
    ComplexMeasurementCalculatorFactory provideComplexMeasurementCalculatorFactory(ILoginService loginService)
    {
        return new ComplexMeasurementCalculatorFactory(loginService);
    }

    // With @Singleton one SettingsService is shared by all injection points; providers without it,
    // like the ones above and below, build a new instance on each injection.
    @Provides
    @Singleton
    ISettingsService provideSettingsService(Context context)
    {
        return new SettingsService(context);
    }

    @Provides
    @Singleton
    IRatingService provideRatingService(Context context)
    {
        return new RatingService(context);
    }

    // Not a singleton, so each request builds a new UserAgent with its own DatabaseContextFactory;
    // the singleton login service keeps the one it received first.
    @Provides
    IUserAgent provideUserAgent(IDatabaseContextFactory databaseContextFactory)
    {
        return new UserAgent(databaseContextFactory);
    }

    @Provides
    IMeasurementService provideMeasurementService(IDatabaseContextFactory contextFactory)
    {
        return new MeasurementService(contextFactory);
    }

    // A singleton, so every login-service consumer, including both calculator factories, gets the
    // same object and shares its state.
    @Provides
    @Singleton
    ILoginService provideLoginService(IUserAgent userAgent,
                                      ISettingsService settingsService)
    {
        // The constructor takes settings first and then the user agent, the reverse of this
        // method's parameter order.
        return new LoginService(settingsService, userAgent);
    }

    @Provides
    IBodyFatCalculatorFactory provideCalculatorFactory(ILoginService userProvider)
    {
        return new BodyFatCalculatorFactory(userProvider);
    }

    @Provides
    @Singleton
    Context provideContext()
    {
        return context;
    }

    @Provides
    @Singleton
    Resources provideResources(Context context)
    {
        // Takes the bound Context, so the shared Resources come from the application context.
        return context.getResources();
    }

    @Provides
    IDatabaseContextFactory provideDatabaseContextFactory(Context context)
    {
        return new DatabaseContextFactory(context);
    }

    @Provides
    IMeasurementStringResolver provideMeasurementStringResolver()
    {
        return new MeasurementStringResolver();
    }

    // Unscoped, so each injection gets a new DatabaseBackuper on a new measurement service.
    @Provides
    IDatabaseBackuper provideDatabaseBackuper(IMeasurementService measurementService)
    {
        return new DatabaseBackuper(measurementService);
    }

    @Provides
    BackupServiceInteractionHelper provideBackupServiceInteractionHelper(IDatabaseBackuper databaseBackuper, Context context)
    {
        return new BackupServiceInteractionHelper(context, databaseBackuper);
    }
}
