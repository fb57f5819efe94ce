/*
 * Adds credit card holder, number, security code, expiry and a save flag to the shared
 * PurchaseRequest. The expiry string is checked and split by one regex whose group 1 is the month
 * and group 2 the year.
 */
package br.com.fennobex.framework.video.purchase;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreditCardPurchaseInfo extends PurchaseInfo {
    public static boolean isExpirationInCorrectFormat(String expirationStr) {
        return getExpirationDateMatcher(expirationStr) != null;
    }

    private static Matcher getExpirationDateMatcher(String expirationStr) {
        // Must match the whole string: "13/25" fails because neither month branch accepts 13,
        // while "03/25" matches with group 1 "03" and group 2 "25".
        Pattern pattern = Pattern.compile("(0*[1-9]|1[0-2])/((20)*\\d{2})");
        Matcher matcher = pattern.matcher(expirationStr);
        if (matcher.matches() && matcher.groupCount() >= 3) {
            return matcher;
        } else {
            return null;
        }
    }

    public String getCardHolder() {
        return mRequestData.cardHolder;
    }

    public String getCardNumber() {
        return mRequestData.cardNumber;
    }

    public String getSecurityCode() {
        return mRequestData.securityCode;
    }

    public String getExpirationDate() {
        // Empty until both parts are set; otherwise month and year print unpadded, so 3 and 2025
        // give "3/2025", which the regex accepts again.
        if (mRequestData.expirationMonth == null || mRequestData.expirationYear == null)
            return "";
        else {
            return String.format(Locale.getDefault(), "%d/%d", mRequestData.expirationMonth, mRequestData.expirationYear);
        }
    }

    public void setCardHolder(String cardHolder) {
        mRequestData.cardHolder = cardHolder;
    }

    public void setCardNumber(String cardNumber) {
        mRequestData.cardNumber = cardNumber;
    }

    public void setSecurityCode(String securityCode) {
        mRequestData.securityCode =securityCode;
    }

    public void setExpirationDate(String expirationDate) {
        Matcher matcher = getExpirationDateMatcher(expirationDate);

        // Input that fails the pattern is ignored and leaves any earlier month and year in place.
        if (matcher == null)
            return;

        String monthStr = matcher.group(1);
        mRequestData.expirationMonth = Integer.parseInt(monthStr);
        String yearStr = matcher.group(2);
        // A two-digit year is read as 20xx, so "03/25" stores month 3 and year 2025; "12/2030"
        // keeps 2030 as is.
        if (yearStr.length() == 2) {
            yearStr = "20" + yearStr;
        }
        mRequestData.expirationYear = Integer.parseInt(yearStr);
    }

    public void setSaveCreditCard(boolean saveCreditCard) {
        mRequestData.saveCreditCard = saveCreditCard;
    }
}
