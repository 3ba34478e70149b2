/*
 * Contract for a source that supplies an array of strings.
 */
package m2m.bcf.model;

public interface IStringProvider {

    String[] getStrings();
}
