/*
 * Bundles the styling objects the technical-analysis view reads: crosshair settings, separate area
 * settings for the main and lower chart areas, symbol series styling, and date formatting. Objects
 * are built only through create, which passes its arguments straight to the private constructor.
 * There are no setters, so each reference stays fixed after construction, although the objects
 * they point to may still change.
 */
package com.mirovel.android.mynet.view.technicalanalysis.model;

public class TechnicalAnalysisViewProperty {

    private CrosshairViewProperty crosshairViewProperty;

    /**
     * The main and lower areas each hold their own AreaViewProperty, so they can be styled
     * independently.
     */
    private AreaViewProperty mainAreaViewProperty;
    private AreaViewProperty lowerAreaViewProperty;

    private SymbolSeriesProperty symbolSeriesProperty;
    private DateFormatProperty dateFormatProperty;

    private TechnicalAnalysisViewProperty(
            CrosshairViewProperty crosshairViewProperty,
            AreaViewProperty mainAreaViewProperty,
            AreaViewProperty lowerAreaViewProperty,
            SymbolSeriesProperty symbolSeriesProperty,
            DateFormatProperty dateFormatProperty) {

        this.crosshairViewProperty = crosshairViewProperty;
        this.mainAreaViewProperty = mainAreaViewProperty;
        this.lowerAreaViewProperty = lowerAreaViewProperty;
        this.symbolSeriesProperty = symbolSeriesProperty;
        this.dateFormatProperty = dateFormatProperty;
    }

    /**
     * Arguments are stored without checks. Whatever is passed, null included, comes back unchanged
     * from the matching getter.
     */
    public static TechnicalAnalysisViewProperty create(
            CrosshairViewProperty crosshairViewProperty,
            AreaViewProperty mainAreaViewProperty,
            AreaViewProperty lowerAreaViewProperty,
            SymbolSeriesProperty symbolSeriesProperty,
            DateFormatProperty dateFormatProperty) {

        return new TechnicalAnalysisViewProperty(crosshairViewProperty,
                mainAreaViewProperty,
                lowerAreaViewProperty,
                symbolSeriesProperty,
                dateFormatProperty);
    }

    public AreaViewProperty getMainAreaViewProperty() {
        return mainAreaViewProperty;
    }

    public AreaViewProperty getLowerAreaViewProperty() {
        return lowerAreaViewProperty;
    }

    public CrosshairViewProperty getCrosshairViewProperty() {
        return crosshairViewProperty;
    }

    public SymbolSeriesProperty getSymbolSeriesProperty() {
        return symbolSeriesProperty;
    }

    public DateFormatProperty getDateFormatProperty() {
        return dateFormatProperty;
    }
}
