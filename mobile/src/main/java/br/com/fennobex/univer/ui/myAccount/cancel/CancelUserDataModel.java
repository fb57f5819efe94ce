/*
 * Carries a cancel outcome from the code that fills it to the page that shows it. Setters store
 * values as given, without checks. A new instance has result 0, a null message, a null date and id
 * 0.
 */
package br.com.fennobex.univer.ui.myAccount.cancel;

import java.util.Date;

/**
 * What the cancel feedback page shows: the cancel result (-20 when the user data could not be
 * read), a server message or a string resource id, and the next payment date, up to which a
 * cancelled subscription stays valid.
 */
public class CancelUserDataModel {

    private int mResult;
    private String mMsg;
    private int mMsgId;
    /**
     * The Date object is stored and returned as is, so a caller that changes it also changes what
     * this model holds.
     */
    private Date mNextPaymentDate;

    public int getResult() {
        return mResult;
    }

    public void setResult(int result) {
        mResult = result;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public int getMsgId() {
        return mMsgId;
    }

    public void setMsgId(int msgId) {
        mMsgId = msgId;
    }

    public Date getNextPaymentDate() {
        return mNextPaymentDate;
    }

    public void setNextPaymentDate(Date nextPaymentDate) {
        mNextPaymentDate = nextPaymentDate;
    }
}
