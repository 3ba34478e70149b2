/*
 * Profile picker that lists every user from userAgent as an inflated row whose view id is the
 * user's id. Tapping a row returns that id to the caller as a RESULT_OK intent with the user_id
 * extra and then finishes. The list is rebuilt on every onResume, so users created or edited in
 * UserEditActivity show up on return, and an empty user table opens user creation straight away. A
 * long press stores the row's id in selectedUserId, and the delete and edit context actions then
 * act on it.
 */
package m2m.bcf;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import javax.inject.Inject;

import m2m.bcf.bootstrap.BodyControlApplication;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.entities.users.UserAgent;
import m2m.bcf.model.types.Gender;
import m2m.bcf.user.UserEditActivity;
import m2m.bcf.user.UserIconFactory;
import m2m.bcf.user.request.LaunchRequestDecision;

public class LoginActivity extends FragmentActivityWithContextMenu implements View.OnClickListener, View.OnLongClickListener {
    public static final String UserId = "user_id";
    @Inject
    UserAgent userAgent;

    /**
     * Reserved id for an add-user view. The users table's autoincrement never gives 0, so no user
     * row has it.
     */
    private final int addUserButtonId = 0;
    /**
     * Set by onLongClick before the context menu opens; stays 0 until a row has been long-pressed.
     */
    private int selectedUserId;

    /**
     * Created lazily in refreshList, before any row needs an icon.
     */
    private UserIconFactory iconFactory = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        BodyControlApplication.getInstance().inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.login_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();

        if (id == R.id.add_user_item) {
            launchUserCreation();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }


    @Override
    protected void onResume() {
        super.onResume();
        refreshList();
    }

    @Override
    protected void delete() {
        userAgent.deleteUser(selectedUserId);
        refreshList();
    }

    @Override
    public void edit() {
        launchUserEditing(selectedUserId);
    }

    private void refreshList() {
        if (iconFactory == null) {
            iconFactory = new UserIconFactory();
        }
        LinearLayout list = (LinearLayout) findViewById(R.id.usersList);
        // Clearing first keeps rows from piling up, since this runs on every resume and after each
        // delete.
        list.removeAllViews();
        populateListOfUsers();
    }

    private void populateListOfUsers() {
        List<User> users = userAgent.getAll();
        // With no users, the list stays empty and the creation screen starts instead. It is not
        // started for a result, so the next onResume re-reads the table.
        if (shouldCreateUser(users)) {
            launchUserCreation();
        } else {
            addUsersToList(users);
        }
    }

    private boolean shouldCreateUser(List<User> users) {
        return (users.size() == 0);
    }


    private void addUsersToList(List<User> users) {
        LinearLayout usersListView = (LinearLayout) findViewById(R.id.usersList);
        LayoutInflater inflater = this.getLayoutInflater();

        for (User user : users) {
            addUserToList(user, usersListView, inflater);
        }
    }

    private void addUserToList(User user, LinearLayout usersListView, LayoutInflater inflater) {
        View listItem = inflater.inflate(R.layout.user, usersListView, false);
        initListItem(listItem, user);
        usersListView.addView(listItem);
    }

    private void initListItem(View listItem, User user) {
        // The row id doubles as the user id that onClick, onLongClick and returnUserId read back.
        listItem.setId(user.getId());

        initGenderIcon(listItem, user);
        initUserName(listItem, user);
        initAge(listItem, user);
        initHeight(listItem, user);

        // The row was inflated with its parent and attachToRoot false, so it has layout params to
        // widen, and this makes it fill the list width.
        listItem.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        listItem.setOnClickListener(this);
        listItem.setOnLongClickListener(this);

        registerForContextMenu(listItem);
    }

    private void initGenderIcon(View listItem, User user) {
        ImageView gender = (ImageView) listItem.findViewById(R.id.imageViewGender);
        ViewGroup.LayoutParams params = gender.getLayoutParams();
        // The bitmap is requested at the ImageView's width and height from its layout params.
        gender.setImageBitmap(iconFactory.getIcon(user.getGender(), getResources(), params.width, params.height));

        TextView genderText = (TextView) listItem.findViewById(R.id.textViewGender);
        genderText.setText(genderToString(user.getGender()));
    }

    private void initUserName(View listItem, User user) {
        TextView userName = (TextView) listItem.findViewById(R.id.textViewUserName);
        userName.setText(user.getName());
    }

    private void initAge(View listItem, User user) {
        TextView userAge = (TextView) listItem.findViewById(R.id.textViewAge);
        userAge.setText("" + user.getAge());
    }

    private void initHeight(View listItem, User user) {
        TextView height = (TextView) listItem.findViewById(R.id.textViewHeight);
        height.setText("" + user.getHeight());
    }

    private String genderToString(Gender gender) {
        // Any gender other than Male is shown with the female string.
        return (gender == Gender.Male) ? getString(R.string.male) : getString(R.string.female);
    }

    @Override
    public void onClick(View view) {
        // Id 0 is never a user id, so it is treated as the add-user view; any other id is returned
        // as the chosen user.
        if (view.getId() == addUserButtonId) {
            launchUserCreation();
        } else {
            returnUserId(view.getId());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        selectedUserId = view.getId();
        // Returning false leaves the long press unconsumed, so the context menu registered for the
        // row still opens.
        return false;
    }

    public void returnUserId(int id) {
        Intent intent = new Intent();
        intent.putExtra(UserId, id);
        // ActivityWithCommonMenu.tryLogin reads this extra when the result comes back.
        setResult(RESULT_OK, intent);
        finish();
    }

    private void launchUserCreation() {
        Intent userCreation = new Intent(this, UserEditActivity.class);
        userCreation.putExtra(LaunchRequestDecision.LaunchRequestKey, LaunchRequestDecision.LaunchRequestCreate);
        startActivity(userCreation);
    }

    private void launchUserEditing(int id) {
        Intent userEditing = new Intent(this, UserEditActivity.class);
        userEditing.putExtra(LaunchRequestDecision.LaunchRequestKey, LaunchRequestDecision.LaunchRequestEdit);
        // Edit mode also needs the user's id under ExtraFieldId; creation sends only the request
        // kind.
        userEditing.putExtra(UserEditActivity.ExtraFieldId, id);
        startActivity(userEditing);
    }
}
