/*
 * Turns a race label back into a Race by comparing it with the provider's texts.
 */
package m2m.bcf.model.muscle;

public class RaceResolver {
    public Race getRaceByString(String race, IRaceStringProvider stringProvider) {
        // Tests Asian, AfricanAmerican, White and LatinAmerican in that order with exact,
        // case-sensitive equals. Unmatched text yields White, and a null race throws
        // NullPointerException.
        return race.equals(stringProvider.getAsian()) ?
                Race.Asian :
                race.equals(stringProvider.getAfricanAmerican()) ?
                        Race.AfricanAmerican :
                        race.equals(stringProvider.getWhite()) ?
                                Race.White :
                                race.equals(stringProvider.getLatinAmerican()) ?
                                        Race.LatinAmerican : Race.White;
    }
}
