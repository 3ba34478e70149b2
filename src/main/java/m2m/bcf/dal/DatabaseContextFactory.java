/*
 * Builds a new DatabaseContext, with its own new DbOpenHelper, on every createContext call, using
 * the Context passed to the injected constructor.
 */
package m2m.bcf.dal;

import android.content.Context;

import javax.inject.Inject;

import m2m.bcf.model.entities.db.IDatabaseContext;
import m2m.bcf.model.entities.db.IDatabaseContextFactory;

public class DatabaseContextFactory implements IDatabaseContextFactory {

	private Context context;

	@Inject
	public DatabaseContextFactory(Context context) {
		this.context = context;
	}
	
	@Override
	public IDatabaseContext createContext() {
		DbOpenHelper dbOpenHelper = new DbOpenHelper(context);
		return new DatabaseContext(dbOpenHelper);
	}
}
