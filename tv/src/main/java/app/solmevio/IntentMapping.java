/*
 * One configured rule that maps an incoming Intent to a native action id. Data, action, categories
 * and extras are optional criteria: a null field is not checked, and matches needs every non-null
 * one to hold. RcuKeyMapper builds these rules from rcu-mapping.json and returns nativeAction for
 * the first rule that matches, unless onlyInForeground blocks it.
 */
package app.solmevio;

import android.content.Intent;
import android.os.BaseBundle;
import android.util.Pair;

import java.util.List;
import java.util.Set;

public class IntentMapping {
    public final int nativeAction;
    public final boolean onlyInForeground;
    private final String action;
    private final String data;
    private final List<Pair<String,String>> extras;
    private final Set<String> categories;

    public IntentMapping(int action, boolean onlyInForeground, String intentAction, String intentData, List<Pair<String,String>> intentExtras, Set<String> intentCategories) {
        this.nativeAction = action;
        this.onlyInForeground = onlyInForeground;
        this.action = intentAction;
        this.data = intentData;
        this.extras = intentExtras;
        this.categories = intentCategories;
    }

    public boolean matches(Intent intent) {
        if (data != null) {
            String intentData = intent.getDataString();
            if (!data.equals(intentData)) {
                return false;
            }
        }
        if (action != null) {
            String intentAction = intent.getAction();
            if (!action.equals(intentAction)) {
                return false;
            }
        }
        if (categories != null) {
            Set<String> intentCategories = intent.getCategories();
            if (intentCategories == null) {
                return false;
            }
            // The intent may carry more categories than are configured. For example, configured
            // {A} matches intent categories {A,B}, but configured {A,B} does not match {A}.
            if (!intentCategories.containsAll(categories)) {
                return false;
            }
        }
        if (extras != null) {
            // This local shadows the field, which is why the loop reads the configured pairs
            // through this.extras.
            BaseBundle extras = intent.getExtras();
            if (extras == null) {
                return false;
            }
            for (Pair<String, String> extra: this.extras) {
                // A missing key or a non-String value gives null and fails the match. Every
                // configured pair must be present with an equal value.
                String value = extras.getString(extra.first);
                if (!extra.second.equals(value)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return IntentMapping.class.getSimpleName() + "{" +
                "action='" + action + "'" +
                ", data='" + data + '\'' +
                ", extras=" + extras +
                ", categories=" + categories +
                ", nativeAction=" + nativeAction +
                ", onlyInForeground=" + onlyInForeground +
                '}';
    }
}
