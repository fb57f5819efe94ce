/*
 * Chooses the color resource and the label for a media item's price tag and returns them as a Pair
 * of color id and text. A free commercial detail is checked first, then the subscriber flag, then
 * a rental price, then a purchase price. Prices are formatted as currency with the pt-BR locale.
 */
package br.com.fennobex.looke.models;

import android.util.Pair;

import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.framework.video.model.MediaCommercialDetail;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.R;

import java.text.NumberFormat;
import java.util.Locale;

public class ModelUtils {

    public static Pair<Integer, String> getPriceTagTraits(Media media, boolean isLive, boolean format) {
        NumberFormat format2 = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
        MediaCommercialDetail freeCommercialDetail = media.getFreeCommercialDetail();
        int colorId;
        String text;
        if (freeCommercialDetail != null) {
            colorId = R.color.free_tag;
            text = LookeApplication.StringsDictionary.get(R.string.watch_free_media);
        } else if (media.getIsFreeForSubscribers()) {
            colorId = R.color.subscriber_tag;
            // Live subscriber content shows the same free-to-watch text as free media; other
            // subscriber content shows the subscribers label.
            if (isLive)
                text = LookeApplication.StringsDictionary.get(R.string.watch_free_media);
            else
                text = LookeApplication.StringsDictionary.get(R.string.subscribers);
        } else {
            if (media.getRentalCommercialDetail() != null) {
                // A media without children shows its own rental value. One with children shows the
                // first child's rental value, or empty text when that child or its detail is null.
                if (!media.hasChildren())
                    text = format2.format(media.getRentalCommercialDetail().getValue());
                else {
                    if (media.getChildren() != null && media.getChildren().get(0) != null && media.getChildren().get(0).getRentalCommercialDetail() != null)
                        text = format2.format(media.getChildren().get(0).getRentalCommercialDetail().getValue());
                    else
                        text = "";
                }
                colorId = R.color.rental_tag;
            } else if (media.getPurchaseCommercialDetail() != null) {
                if (!media.hasChildren())
                    text = format2.format(media.getPurchaseCommercialDetail().getValue());
                else {
                    if (media.getChildren() != null && media.getChildren().get(0) != null && media.getChildren().get(0).getPurchaseCommercialDetail() != null)
                        text = format2.format(media.getChildren().get(0).getPurchaseCommercialDetail().getValue());
                    else
                        text = "";
                }
                colorId = R.color.purchase_tag;
            } else {
                // With no free, subscriber, rental or purchase detail, the tag gets the clearBlack
                // color and empty text.
                colorId = R.color.clearBlack;
                text = "";
            }
            // Only the rental, purchase and no-detail branches reach this step; format swaps every
            // '.' in the text for ','.
            if (format) {
                text = text.replace('.', ',');
            }
        }
        return new Pair<>(colorId, text);
    }

}
