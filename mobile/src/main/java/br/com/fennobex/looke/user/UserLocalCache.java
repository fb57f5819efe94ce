/*
 * Caches the logged-in user's profile in a private SharedPreferences file, one key per field, and
 * rebuilds a User from it. Birthdays are kept as dd/MM/yyyy text and the subscription list as Gson
 * JSON with minute-precision dates, and both are read back with the same patterns. UserManager
 * saves here after a login, loads from here at startup to decide whether a login is needed, and
 * clears everything on logout. A stored user id key is what marks a cached session.
 */
package br.com.fennobex.looke.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import br.com.fennobex.framework.video.login.SubscriptionInfo;
import br.com.fennobex.framework.video.login.User;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class UserLocalCache {
    /**
     * The preferences file name is public, so the same store can be opened elsewhere by name.
     */
    public static final String CACHE_USER = "cached_user";
    private static final String USER_ID = "user_id";
    private static final String EMAIL = "email";
    private static final String FIRST_NAME = "first_name";
    private static final String LAST_NAME = "last_name";
    private static final String RETAILER_USER_ID = "retailer_user_id";
    private static final String PERSON_TYPE = "person_type";
    private static final String DOCUMENT = "document";
    private static final String REGISTER_NOT_COMPLETED = "RegisterNotCompleted";
    private static final String BIRTHDAY = "birthday";
    private static final String GENDER = "gender";
    private static final String MARITAL_STATUS = "marital_status";
    private static final String COUNTRY_CODE = "country_code";
    private static final String RETAILER_ID = "retailer_id";
    private static final String BROADBAND = "broadband";
    private static final String SUBSCRIPTION_INFO = "subscriptions_info";
    private static final String PLAN_ID = "plan_id";
    private static final String ADDRESS = "address";
    private static final String ADDRESS_NUMBER = "address_number";
    private static final String ADDRESS_CITY = "address_city";
    private static final String ADDRESS_STATE = "address_state";
    private static final String ADDRESS_DISTRICT = "address_district";
    private static final String ZIP = "zip";
    private static final String SOURCE_ID = "source_id";

    private SharedPreferences mPreferences;

    public UserLocalCache(Context context) {
        mPreferences = context.getSharedPreferences(CACHE_USER, Context.MODE_PRIVATE);
    }

    /**
     * Makes the same writes as saveUser but ends with commit, which writes to disk on the calling
     * thread and returns only once the write is done. The data is therefore stored before the
     * caller's next step.
     */
    public void saveUserImediate(User user) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(USER_ID, user.getUserId());
        editor.putString(EMAIL, user.getEmail());
        editor.putString(FIRST_NAME, user.getFirstName());
        editor.putString(LAST_NAME, user.getLastName());
        editor.putString(RETAILER_USER_ID, user.getRetailerUserId());
        editor.putString(PERSON_TYPE, user.getPersonType());
        editor.putString(DOCUMENT, user.getDocument());
        editor.putInt(SOURCE_ID, user.getSourceId());
        editor.putBoolean(REGISTER_NOT_COMPLETED, user.isRegisterNotCompleted());
        editor.putString(ADDRESS, user.address);
        editor.putString(ADDRESS_NUMBER, user.addressNumber);
        editor.putString(ZIP, user.zipCode);
        editor.putString(ADDRESS_DISTRICT, user.addressDistrict);
        editor.putString(ADDRESS_STATE, user.addressState);
        editor.putString(ADDRESS_CITY, user.addressCity);

        // The birthday is written only when set, and nothing removes the key, so a null birthday
        // leaves any earlier stored value in place. Example: 5 March 1990 is stored as 05/03/1990.
        if (user.getBirthday() != null) {
            editor.putString(BIRTHDAY, new SimpleDateFormat("dd/MM/yyyy").format(user.getBirthday()));
        }
        editor.putString(GENDER, user.getGender());
        editor.putString(MARITAL_STATUS, user.getMaritalStatus());
        editor.putInt(COUNTRY_CODE, user.getCountryCode());
        editor.putInt(RETAILER_ID, user.getRetailerId());
        editor.putString(BROADBAND, user.getBroadBand());

        editor.putInt(PLAN_ID, user.getPlanId());

        // The list is written only when present, so an earlier list survives when the new user has
        // none. The pattern keeps no seconds, so a date read back has its seconds at zero.
        if (user.getSubscriptionInfo() != null) {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm").create();
            editor.putString(SUBSCRIPTION_INFO, gson.toJson(user.getSubscriptionInfo()));
        }

        editor.commit();
    }

    /**
     * apply updates the in-memory store at once and writes to disk in the background. UserManager
     * uses this after every successful login.
     */
    public void saveUser(User user) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(USER_ID, user.getUserId());
        editor.putString(EMAIL, user.getEmail());
        editor.putString(FIRST_NAME, user.getFirstName());
        editor.putString(LAST_NAME, user.getLastName());
        editor.putString(RETAILER_USER_ID, user.getRetailerUserId());
        editor.putString(PERSON_TYPE, user.getPersonType());
        editor.putString(DOCUMENT, user.getDocument());
        editor.putInt(SOURCE_ID, user.getSourceId());
        editor.putBoolean(REGISTER_NOT_COMPLETED, user.isRegisterNotCompleted());
        editor.putString(ADDRESS, user.address);
        editor.putString(ADDRESS_NUMBER, user.addressNumber);
        editor.putString(ZIP, user.zipCode);
        editor.putString(ADDRESS_DISTRICT, user.addressDistrict);
        editor.putString(ADDRESS_STATE, user.addressState);
        editor.putString(ADDRESS_CITY, user.addressCity);

        if (user.getBirthday() != null) {
            editor.putString(BIRTHDAY, new SimpleDateFormat("dd/MM/yyyy").format(user.getBirthday()));
        }
        editor.putString(GENDER, user.getGender());
        editor.putString(MARITAL_STATUS, user.getMaritalStatus());
        editor.putInt(COUNTRY_CODE, user.getCountryCode());
        editor.putInt(RETAILER_ID, user.getRetailerId());
        editor.putString(BROADBAND, user.getBroadBand());

        editor.putInt(PLAN_ID, user.getPlanId());

        if (user.getSubscriptionInfo() != null) {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm").create();
            editor.putString(SUBSCRIPTION_INFO, gson.toJson(user.getSubscriptionInfo()));
        }

        editor.apply();
    }

    /**
     * Writes only the register-not-completed flag and leaves the rest of the cached profile
     * untouched.
     */
    public void signupHasComp(User user) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(REGISTER_NOT_COMPLETED, user.isRegisterNotCompleted());
        editor.apply();
    }

    /**
     * Mutates and returns the same object. The user's current flag is passed as the default, so it
     * is kept when no flag is stored.
     */
    public User getUserRegister(User user) {
        user.setRegisterNotCompleted(mPreferences.getBoolean(REGISTER_NOT_COMPLETED, user.isRegisterNotCompleted()));
        return user;
    }

    /**
     * Removes every key, so afterwards isUserLogged returns false and getCachedUser returns null.
     */
    public void clearCache() {
        Log.d("XXX", "clearCache() called");
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Only checks that the key exists; unlike getCachedUser, it does not reject a stored id of 0.
     */
    public boolean isUserLogged() {
        return mPreferences.contains(USER_ID);
    }

    /**
     * Rebuilds the User with the same keys used by saveUser. Returns null when no id is stored or
     * the stored id is 0, and UserManager treats null as not logged in.
     */
    public User getCachedUser() {
        if (mPreferences.contains(USER_ID)) {
            User user = new User();
            user.setUserId(mPreferences.getInt(USER_ID, 0));

            // An id of 0 counts as no user, which matches the 0 default just read.
            if (user.getUserId() == 0) {
                return null;
            }

            user.setEmail(mPreferences.getString(EMAIL, ""));
            user.setFirstName(mPreferences.getString(FIRST_NAME, ""));
            user.setLastName(mPreferences.getString(LAST_NAME, ""));
            user.setRetailerUserId(mPreferences.getString(RETAILER_USER_ID, ""));
            user.setPersonType(mPreferences.getString(PERSON_TYPE, ""));
            user.setDocument(mPreferences.getString(DOCUMENT, ""));
            user.setRegisterNotCompleted(mPreferences.getBoolean(REGISTER_NOT_COMPLETED, false));

            user.address = mPreferences.getString(ADDRESS, "");
            user.addressNumber = mPreferences.getString(ADDRESS_NUMBER, "");
            user.zipCode = mPreferences.getString(ZIP, "");
            user.addressDistrict = mPreferences.getString(ADDRESS_DISTRICT, "");
            user.addressCity = mPreferences.getString(ADDRESS_CITY, "");
            user.addressState = mPreferences.getString(ADDRESS_STATE, "");

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            try {
                // Text that does not match dd/MM/yyyy makes parse throw, and the catch below then
                // leaves the birthday unset.
                user.setBirthday(dateFormat.parse(mPreferences.getString(BIRTHDAY, "")));
            } catch (ParseException pe) {
                // do not set birthdate
            }
            user.setGender(mPreferences.getString(GENDER, ""));
            user.setMaritalStatus(mPreferences.getString(MARITAL_STATUS, ""));
            user.setCountryCode(mPreferences.getInt(COUNTRY_CODE, 0));
            user.setRetailerId(mPreferences.getInt(RETAILER_ID, 0));
            user.setBroadBand(mPreferences.getString(BROADBAND, ""));

            // Keys that are missing fall back to -1 for the plan id and 0 for the source id.
            user.setPlanId(mPreferences.getInt(PLAN_ID, -1));
            user.setSourceId(mPreferences.getInt(SOURCE_ID, 0));

            String subscriptionsInfo = mPreferences.getString(SUBSCRIPTION_INFO, "");

            // Deserializes only when a list was saved. The TypeToken carries the
            // ArrayList<SubscriptionInfo> element type that erasure would otherwise hide from
            // Gson, and the date pattern must match the one used when saving.
            if (!"".equalsIgnoreCase(subscriptionsInfo)) {
                final Type listType = new TypeToken<ArrayList<SubscriptionInfo>>() {
                }.getType();
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm").create();
                user.setSubscriptionInfo((ArrayList<SubscriptionInfo>) gson.fromJson(subscriptionsInfo, listType));
            }

            return user;
        }
        return null;
    }
}
