/*
 * Base fragment for calculator pages. It injects the login and measurement services, inflates the
 * subclass's layout and hands it to initialize, then serves as the text watcher and click listener
 * for that layout. Each finished text change reruns calculateParameters. Each click is passed on
 * by view id to processClick, which may open the help dialog for that id. Views only reach these
 * callbacks if initialize registers the fragment on them.
 */
package m2m.bcf.measurements;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import javax.inject.Inject;

import m2m.bcf.bootstrap.BodyControlApplication;
import m2m.bcf.helpdialog.HelpDialog;
import m2m.bcf.model.ILoginService;
import m2m.bcf.model.measurements.IMeasurementService;

/**
 * Base for pages that recalculate whenever a watched field changes, without a calculate button.
 */
public abstract class AutomaticCalculatorFragment extends Fragment implements TextWatcher, View.OnClickListener {

    @Inject protected ILoginService loginService;
    @Inject protected IMeasurementService measurementService;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must precede initialize(), because subclasses use the injected services there.
        BodyControlApplication.getInstance().inject(this);

        // The layout id comes from the subclass; the inflated root is returned so the fragment
        // manager can add it.
        View rootView = inflater.inflate(getLayoutId(), null);
        initialize(rootView);

        return rootView;
    }

    @Override public void onClick(View button) {
        processClick(button.getId());
    }

    /**
     * Only the finished text matters, so the two earlier TextWatcher hooks do nothing.
     */
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * An empty field makes the calculation throw; as in CalculatorFragment, the message is shown
     * as a long toast instead of propagating.
     */
    @Override public void afterTextChanged(Editable s) {
        try {
            calculateParameters();
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    protected void showHelpDialog(int buttonId) {
        // The dialog is chosen by the id of the pressed button and shown under the tag "help".
        HelpDialog dialog = HelpDialog.getHelpDialog(buttonId);
        dialog.show(getFragmentManager(), "help");
    }

    protected abstract int getLayoutId();

    protected abstract void initialize(View rootView);

    protected abstract void calculateParameters();

    protected abstract void processClick(int buttonId);
}
