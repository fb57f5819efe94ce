/*
 * A GridLayout widget that inflates a vertical or horizontal pair of rent and buy buttons and
 * shows or hides each one. It labels each button with a price formatted as pt-BR currency. It
 * reports taps to a single listener as TYPE_RENT or TYPE_BUY. The XML constructor reads the
 * orientation attribute before init inflates the layout, so orientation is fixed once the view is
 * constructed. The setters then update the buttons that are already inflated, and both buttons
 * stay hidden until setRentEnable or setBuyEnable is called with true.
 */
package br.com.fennobex.transactionview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

public class TransactionView extends GridLayout {
    public static final int TYPE_RENT = 0;
    public static final int TYPE_BUY = 1;
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private boolean isRentEnable;
    private boolean isBuyEnable;
    private double mRentValue;
    private double mBuyValue;
    /**
     * Only init reads this, and the code-only constructor leaves it as VERTICAL.
     */
    private int mOrientation = VERTICAL;
    private Button mRentButton;
    private Button mBuyButton;
    private OnTransactionViewClickListener mOnTransactionViewClickListener;

    public TransactionView(Context context) {
        super(context);
        init();
    }

    public TransactionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
        init();
    }

    private void init() {
        int layout = mOrientation == VERTICAL ? R.layout.view_transaction_vertical
                : R.layout.view_transaction_horizontal;
        View view = inflate(getContext(), layout, this);

        mBuyButton = view.findViewById(R.id.buyButton);
        mBuyButton.setVisibility(isBuyEnable ? View.VISIBLE : View.GONE);
        mBuyButton.setOnClickListener(this::buyButtonClicked);

        mRentButton = view.findViewById(R.id.rentButton);
        mRentButton.setVisibility(isRentEnable ? View.VISIBLE : View.GONE);
        mRentButton.setOnClickListener(this::rentButtonClicked);
    }

    private void rentButtonClicked(View view) {
        // A tap made while no listener is set is silently dropped.
        if (mOnTransactionViewClickListener != null) {
            mOnTransactionViewClickListener.onTransactionButtonClicked(TYPE_RENT);
        }
    }

    private void buyButtonClicked(View view) {
        if (mOnTransactionViewClickListener != null) {
            mOnTransactionViewClickListener.onTransactionButtonClicked(TYPE_BUY);
        }
    }

    public void setBuyEnable(boolean buyEnable) {
        isBuyEnable = buyEnable;
        mBuyButton.setVisibility(isBuyEnable ? View.VISIBLE : View.GONE);
    }

    public void setRentEnable(boolean rentEnable) {
        isRentEnable = rentEnable;
        mRentButton.setVisibility(isRentEnable ? View.VISIBLE : View.GONE);
    }

    public void setRentValue(double rentValue) {
        mRentValue = rentValue;
        // The value is formatted in pt-BR style before it goes into label_rent_for, so 9.9 shows
        // as a real amount with a comma decimal, 9,90.
        mRentButton.setText(getContext().getString(R.string.label_rent_for,
                CurrencyFormatter.formatter(rentValue)));
    }

    public void setBuyValue(double buyValue) {
        mBuyValue = buyValue;
        mBuyButton.setText(getContext().getString(R.string.label_buy_for,
                CurrencyFormatter.formatter(buyValue)));
    }

    public void setOnTransactionViewClickListener(OnTransactionViewClickListener onTransactionViewClickListener) {
        mOnTransactionViewClickListener = onTransactionViewClickListener;
    }

    private void parseAttributes(AttributeSet attrs) {
        // In the layout editor the styled attributes are skipped, so the preview always uses the
        // vertical layout.
        if (isInEditMode()) return;
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TransactionView);


        try {
            mOrientation = ta.getInt(R.styleable.TransactionView_button_orientation, VERTICAL);

        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading an
            // attribute throws.
            ta.recycle();
        }
    }

}
