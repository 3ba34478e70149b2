/*
 * Fragment counterpart of the context menu activity: it adds the shared edit and delete items to
 * menus for its registered views and routes their selection to the subclass's edit and delete.
 * Neither abstract hook receives the view or menu info, so the subclass has to know which item is
 * meant.
 */
package m2m.bcf;

import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

/**
 * Gives every view registered for a context menu the edit and delete items.
 */
public abstract class FragmentWithContextMenu extends Fragment {

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        // The fragment borrows the host activity's inflater, so this needs an attached fragment;
        // getActivity() returns null otherwise.
        getActivity().getMenuInflater().inflate(R.menu.context_menu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Starts true, so both own items report handled; other ids are left to the base class.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.context_menu_edit:
                edit();
                break;
            case R.id.context_menu_delete:
                delete();
                break;
            default:
                handled = super.onContextItemSelected(item);
                break;
        }
        return handled;
    }

    protected abstract void edit();

    protected abstract void delete();
}
