/*
 * Holds the two attribute strings of one chunk entry exactly as read, so any numeric reading of d
 * and t is left to the code that uses them; both are null until set.
 */
package br.com.fennobex.manifestutils.structure;

/**
 * One chunk (c) of a StreamIndex: its duration d and optional start time t, raw strings.
 */
public class C {

    private String d;
    private String t;

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
}
