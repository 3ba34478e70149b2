/*
 * Writes a user's measurements to a CSV file in app storage and reads such files back into the
 * measurement service. backup fetches all of the user's measurements, writes one row per
 * measurement as id, type, value, date and notes, then passes the file path to every registered
 * listener. restore reads rows in that same column order and adds those whose id is not yet
 * stored. StorageProvider resolves file locations and lists existing backups by extension.
 */
package m2m.bcf.model;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.measurements.IMeasurementService;
import m2m.bcf.model.measurements.MeasurementType;

public class DatabaseBackuper implements IDatabaseBackuper {

    /**
     * Appended to backup names and used to filter listed backups, e.g. "weekly" becomes
     * "weekly.csv".
     */
    private final String backupExtension = ".csv";

    private IMeasurementService measurementService;
    /**
     * A set, so registering the same listener again does not make it notified twice.
     */
    private Set<IDatabaseBackuperListener> listeners;

    public DatabaseBackuper(IMeasurementService measurementService) {
        this.measurementService = measurementService;
        listeners = new HashSet<IDatabaseBackuperListener>();
    }

    public void backup(User user, String fileName) throws IOException {
        try {
            File resultFile = getResultFile(fileName);

            // Opened without append, so an existing backup with the same name is overwritten.
            CSVWriter writer = new CSVWriter(new FileWriter(resultFile, false));

            List<Measurement> measurements = measurementService.getAllMeasurements(user);
            for (Measurement measurement: measurements) {
                // The date column keeps only the day, so a restored measurement's time of day
                // becomes midnight in the default time zone.
                String[] valuesToInsert = new String[] {
                        String.valueOf(measurement.getId()),
                        String.valueOf(measurement.getMeasurementType()),
                        String.valueOf(measurement.getValue()),
                        createSimpleDateFormat().format(measurement.getDateOfMeasurement().getTime()),
                        measurement.getNotes()
                };
                writer.writeNext(valuesToInsert);
            }

            writer.close();

            String path = resultFile.getPath();
            // Listeners run only after the writer is closed, so the file they are told about is
            // complete.
            for (IDatabaseBackuperListener listener: listeners) {
                listener.backupCreated(path);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }

    }

    /**
     * Restored rows are assigned to the given user's id, whoever made the backup; a malformed id,
     * value or type name throws an unchecked exception past the catches, but the finally still
     * closes the reader.
     */
    public void restore(User user, File file) throws IOException, Exception {
        CSVReader reader = new CSVReader(new FileReader(file));

        try {
            String[] line;
            while ((line = reader.readNext()) != null) {
                handleNextRecord(line, user);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } catch (ParseException e) {
            e.printStackTrace();
            throw e;
        } finally {
            reader.close();
        }
    }

    public void registerListener(IDatabaseBackuperListener listener) {
        listeners.add(listener);
    }

    @Override
    public List<File> getAvailableBackupFiles() {
        return StorageProvider.getFilesFromStorage(backupExtension);
    }

    @Override
    public String getStoragePath() {
        File storageDirectory = StorageProvider.getStorageDirectory();
        return storageDirectory.getPath();
    }

    private void handleNextRecord(String[] line, User user) throws ParseException {
        int id = Integer.parseInt(line[0]);
        // Rows whose id already exists are skipped, so restoring the same file twice adds nothing
        // the second time.
        if (!measurementService.isItemExists(id)) {
            Measurement measurement = createMeasurement(line, user, id);
            measurementService.addMeasurement(measurement);
        }
    }

    private Measurement createMeasurement(String[] line, User user, int id) throws ParseException {
        MeasurementType type = Enum.valueOf(MeasurementType.class, line[1]);

        Date time = createSimpleDateFormat().parse(line[3]);
        Calendar measurementDate = Calendar.getInstance();
        measurementDate.setTime(time);

        double value = Double.parseDouble(line[2]);
        String notes = line[4];

        return new Measurement(id, type, measurementDate, value, notes, user.getId());
    }

    private File getResultFile(String fileName) {
        return StorageProvider.getFileInStorage(fileName + backupExtension);
    }

    /**
     * Builds a new formatter on each call, so no SimpleDateFormat instance, which is not
     * thread-safe, is shared.
     */
    private SimpleDateFormat createSimpleDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }
}
