// Stand-in for com.github.javiersantos:MaterialStyledDialogs, which is not served here.
package com.github.javiersantos.materialstyleddialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;

import com.github.javiersantos.materialstyleddialogs.enums.Style;

/** An alert dialog under a coloured header that shows an icon, with a description and one button. */
public class MaterialStyledDialog extends AlertDialog {
    private MaterialStyledDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence description;
        private Style style = Style.HEADER_WITH_ICON;
        private int iconRes;
        private int headerColorRes;
        private boolean cancelable = true;
        private int positiveTextRes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setHeaderColor(int colorRes) {
            this.headerColorRes = colorRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveText(int textRes) {
            this.positiveTextRes = textRes;
            return this;
        }

        public MaterialStyledDialog show() {
            MaterialStyledDialog dialog = new MaterialStyledDialog(context);
            if (style == Style.HEADER_WITH_ICON) {
                ImageView header = new ImageView(context);
                header.setScaleType(ImageView.ScaleType.CENTER);
                // With no header colour set, the header has no background here; the library uses
                // the theme's primary colour.
                if (headerColorRes != 0) {
                    header.setBackgroundColor(context.getColor(headerColorRes));
                }
                if (iconRes != 0) {
                    // The library animates the icon by default; here it stays still.
                    header.setImageResource(iconRes);
                }
                dialog.setCustomTitle(header);
            }
            dialog.setMessage(description);
            if (positiveTextRes != 0) {
                // the button just closes the dialog
                dialog.setButton(BUTTON_POSITIVE, context.getText(positiveTextRes), (DialogInterface.OnClickListener) null);
            }
            dialog.setCancelable(cancelable);
            dialog.show();
            return dialog;
        }
    }
}
