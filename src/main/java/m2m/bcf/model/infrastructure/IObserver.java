/*
 * The single callback a subject invokes on an observer when it notifies.
 */
package m2m.bcf.model.infrastructure;

public interface IObserver
{
	void update();
}
