/*
 * Callback receiving the path of a backup file once written.
 */
package m2m.bcf.model;

import java.util.EventListener;

public interface IDatabaseBackuperListener extends EventListener{

    void backupCreated(String path);
}
