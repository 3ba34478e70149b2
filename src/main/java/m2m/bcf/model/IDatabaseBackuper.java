/*
 * Contract for backing up a user's measurements to a named file, restoring them from a file,
 * listing available backups and notifying listeners.
 */
package m2m.bcf.model;

import java.io.File;
import java.io.IOException;
import java.util.List;

import m2m.bcf.model.entities.User;

public interface IDatabaseBackuper {

    void backup(User user, String fileName) throws IOException;

    void restore(User user, File file) throws IOException, Exception;

    void registerListener(IDatabaseBackuperListener listener);

    List<File> getAvailableBackupFiles();

    String getStoragePath();
}
