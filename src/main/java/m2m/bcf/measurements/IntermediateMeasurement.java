/*
 * Names each skin-fold and girth site whose last entered value IntermediateMeasurementsHolder
 * keeps between calculations.
 */
package m2m.bcf.measurements;

public enum IntermediateMeasurement {
    ChestSkinFold, AbdominalSkinFold, ThighSkinFold,
    BicepsSkinFold, TricepsSkinFold, SubscapularSkinFold,
    SuprailiacSkinFold, CalfSkinFold, LowerBackSkinFold,
    AxillaSkinFold, NeckGirth, ChestGirth,
    BicepsGirth, ForearmGirth, WaistGirth,
    ButtocksGirth, ThighGirth, CalfGirth
}
