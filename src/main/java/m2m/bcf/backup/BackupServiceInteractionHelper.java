/*
 * Lets a user back up their data and restore it from a backup, with Android dialogs and toasts in
 * front of an IDatabaseBackuper. A backup runs in two steps: createBackup stores the user and
 * opens a name dialog, and the dialog's onOkay callback then runs the backup for that stored user.
 * A restore lists the backuper's available files in a chooser dialog and restores the picked file,
 * or shows a toast with the storage path when there are none. The backuper reports a finished
 * backup back through backupCreated, because the constructor registers this helper as its
 * listener.
 */
package m2m.bcf.backup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import m2m.bcf.R;
import m2m.bcf.model.IDatabaseBackuper;
import m2m.bcf.model.IDatabaseBackuperListener;
import m2m.bcf.model.entities.User;

public class BackupServiceInteractionHelper implements EditBackupNameDialog.Listener, IDatabaseBackuperListener
{
    private final Context context;

    private final IDatabaseBackuper databaseBackuper;

    /**
     * Set by createBackup and read later by onOkay, so it links the two backup steps; onOkay sends
     * whatever value it holds, null if createBackup was never called, and a second createBackup
     * before OK replaces the first user.
     */
    private User user;

    @Inject
    public BackupServiceInteractionHelper(Context context, IDatabaseBackuper databaseBackuper)
    {
        this.context = context;
        this.databaseBackuper = databaseBackuper;

        // Registers this helper before any backup can start, so the success toast in backupCreated
        // can appear for backups that it begins.
        this.databaseBackuper.registerListener(this);
    }

    public void createBackup(FragmentManager fragmentManager, User user)
    {
        this.user = user;

        // Only opens the dialog; the backup itself runs in onOkay once the user confirms a name.
        new EditBackupNameDialog(this).show(fragmentManager, "fragment_edit_backup_name");
    }

    public void restoreFromBackup(User user, Activity activity)
    {
        // The same list is used for the empty check and for the dialog, so the chooser shows
        // exactly the files that were checked.
        List<File> availableBackupFiles = databaseBackuper.getAvailableBackupFiles();

        if (canRestoreFromBackup(availableBackupFiles))
        {
            displayBackupDialog(user, activity, availableBackupFiles);
        } else
            showFailMessage();
    }

    private void displayBackupDialog(final User user,
                                     Activity activity,
                                     List<File> available)
    {
        // The array keeps the list order, and the names are built from it in that order, so
        // position i in the dialog is the same file as availableBackupFiles[i].
        final File[] availableBackupFiles = available.toArray(new File[available.size()]);

        List<String> filesNames = new ArrayList<String>();
        for (File file : availableBackupFiles)
            filesNames.add(file.getName());

        CharSequence[] items = filesNames.toArray(new CharSequence[filesNames.size()]);

        AlertDialog dialog = createBackupChooseDialog(user, activity, availableBackupFiles, items);
        dialog.show();
    }

    private AlertDialog createBackupChooseDialog(final User user,
                                                 Activity activity,
                                                 final File[] availableBackupFiles,
                                                 CharSequence[] items)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.choose_backup);

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });

        builder.setItems(items, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int item)
            {
                // The clicked row index chooses the file directly, which relies on items and
                // availableBackupFiles having the same order.
                File chosenFile = availableBackupFiles[item];

                try
                {
                    databaseBackuper.restore(user, chosenFile);
                    Toast.makeText(context, R.string.imported_from_backup, Toast.LENGTH_SHORT).show();
                } catch (Exception e)
                {
                    Toast.makeText(context, R.string.cannot_import_from_backup, Toast.LENGTH_SHORT).show();
                }
            }
        });

        return builder.create();
    }

    private boolean canRestoreFromBackup(List<File> avaliable)
    {
        // An empty list means no chooser is shown and showFailMessage runs instead.
        return avaliable.size() > 0;
    }

    private void showFailMessage()
    {
        String path = databaseBackuper.getStoragePath();

        Resources res = context.getResources();
        // The storage path is put into the message so the user can see where the backup files were
        // expected.
        String text = res.getString(R.string.cannot_find_backup_files, path);

        Toast.makeText(context, text, Toast.LENGTH_SHORT)
             .show();
    }

    @Override
    public void onOkay(String fileName)
    {
        try
        {
            databaseBackuper.backup(user, fileName);
        } catch (IOException e)
        {
            Toast.makeText(context, R.string.cannot_create_backup, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void backupCreated(String path)
    {
        Resources res = context.getResources();
        String text = res.getString(R.string.backup_created, path);

        Toast.makeText(context, text, Toast.LENGTH_SHORT)
             .show();
    }
}
