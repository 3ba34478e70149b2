/*
 * A DialogFragment that shows help for the button that opened it. getHelpDialog stores the button
 * id in the arguments, and onCreate injects the login service. onCreateDialog then reads the id
 * and builds an AlertDialog whose view shows text from HelpStringFactory and an image from
 * HelpBitmapFactory chosen by the logged-in user's gender. The bitmap is kept in a field so that
 * onDismiss can recycle it.
 */
package m2m.bcf.helpdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import m2m.bcf.R;
import m2m.bcf.bootstrap.BodyControlApplication;
import m2m.bcf.model.ILoginService;
import m2m.bcf.model.entities.User;

public class HelpDialog extends DialogFragment implements DialogInterface.OnClickListener {
    /**
     * Bundle key that getHelpDialog writes and getButtonId reads.
     */
    public static String ButtonIdKey = "button_id";

    private int buttonId;
    private Bitmap helpImage;

    /**
     * Set by the inject call in onCreate, which runs before onCreateDialog in the fragment
     * lifecycle, so it is ready when setImage uses it.
     */
    @Inject
    ILoginService userProvider;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.help_title)
                .setView(createView())
                .setPositiveButton(android.R.string.ok, this);
        return adb.create();
    }

    private View createView() {
        // This must run before initLayout, because both the image lookup and the text lookup read
        // buttonId.
        getButtonId();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.help_dialog, null);
        initLayout(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BodyControlApplication.getInstance().inject(this);
    }

    private void initLayout(View view) {
        setImage(view);
        setText(view);
    }

    private void setImage(View view) {
        // The result is dereferenced for its gender, so a user must be logged in when the dialog
        // is built.
        User user = userProvider.getLoggedInUser();
        ImageView imgView = (ImageView) view.findViewById(R.id.imageViewHelp);
        helpImage = HelpBitmapFactory.getHelpImage(buttonId,
                getResources(),
                imgView.getLayoutParams(),
                user.getGender());
        imgView.setImageBitmap(helpImage);
    }

    private void setText(View view) {
        TextView helpText = (TextView) view.findViewById(R.id.textViewHelp);
        helpText.setText(HelpStringFactory.getHelpString(buttonId, getResources()));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Frees the pixel memory of the bitmap that setImage loaded during onCreateDialog.
        helpImage.recycle();
        super.onDismiss(dialog);
    }

    private void getButtonId() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            buttonId = arguments.getInt(ButtonIdKey);
        } else {
            // Without arguments, the abdominal help text and image are shown.
            buttonId = R.id.buttonAbdominal;
        }
    }

    public static HelpDialog getHelpDialog(int callerButtonId) {
        HelpDialog dialog = new HelpDialog();
        Bundle arguments = new Bundle();
        arguments.putInt(HelpDialog.ButtonIdKey, callerButtonId);
        dialog.setArguments(arguments);
        return dialog;
    }
}
