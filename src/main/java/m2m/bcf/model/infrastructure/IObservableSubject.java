/*
 * Contract for a subject that holds IObserver instances, can drop them all at once and notifies
 * them.
 */
package m2m.bcf.model.infrastructure;

public interface IObservableSubject
{
	void attach(IObserver observer);

	void detachAll();

	void notifyObservers();
}
