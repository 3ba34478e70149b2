/*
 * Fills a Spinner with the provider's strings through an ArrayAdapter as soon as the wrapper is
 * built. Subclasses then turn a selected position back into a typed value.
 */
package m2m.bcf.utils;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import m2m.bcf.model.IStringProvider;

public abstract class SpinnerWrapper<T> {
    protected Spinner spinner;
    protected Context context;
    protected IStringProvider stringProvider;

    public SpinnerWrapper(Spinner spinner, Context context, IStringProvider stringProvider) {
        this.spinner = spinner;
        this.context = context;
        this.stringProvider = stringProvider;

        // This runs from the constructor, so a subclass override executes before that subclass's
        // own fields are initialized.
        setSpinnerContent();
    }

    protected void setSpinnerContent() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                context, android.R.layout.simple_spinner_item, stringProvider.getStrings());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Positions follow the order of stringProvider.getStrings(), since the adapter is built from
     * that list.
     */
    public abstract T getSelectedTypeByPosition(int position);
}
