/*
 * Holds calendar constants. Availability stores each entry's integer code as a string, so BUSY
 * gives "0".
 */
package br.com.fennobex.looke.providers.calendar;

public interface CalendarContract {

    enum Availability {
        BUSY(0);

        private String mValue;

        Availability(int value) {
            this.mValue = String.valueOf(value);
        }

        String getValue(){
            return mValue;
        }

    }
}
