/*
 * Declares how the signed-in user's id is saved and read back between runs.
 */
package m2m.bcf.user;

public interface ISettingsService {
    void saveLoggedInUserId(int id);
    int loadLoggedInUserId();
}
