/*
 * A CommercialType code paired with a numeric value, with no setters. Media uses the value of its
 * subscription offer as a plan bit mask.
 */
package br.com.fennobex.framework.video.model;

public class MediaCommercialDetail {

    private int commercialType;
    private double value;

    public MediaCommercialDetail(@CommercialType int commercialType, double value) {
        this.commercialType = commercialType;
        this.value = value;
    }

    public int getCommercialType() {
        return commercialType;
    }

    public double getValue() {
        return value;
    }

}
