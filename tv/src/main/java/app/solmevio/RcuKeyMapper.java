/*
 * Singleton that turns remote-control keys, intents and search requests into integer action ids.
 * init must run first. It loads a name-to-id table from config/SolmeVio.json, turns the default
 * bindings in keyNames into ids, and then applies keysMapping, globalKeysMapping and
 * intentsMapping from rcu-mapping.json. Each name is resolved through actionIds, and names missing
 * from that table are dropped, with a warning for configured ones. getGlobalKeyAction and
 * getIntentAction also apply onlyInForeground when the app is not focused.
 */
package app.solmevio;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import assets.AssetReader;

public class RcuKeyMapper {
    /**
     * Set at the start of init, before any file is read, so a failed load is not retried by a
     * later init call.
     */
    public boolean initialized;
    private static final String TAG = "c";

    /**
     * Default bindings by action name, where several keys share "Ok". init converts them to ids
     * through remapToActionIds.
     */
    private final Map keyNames = new HashMap<Integer,String>() {{
        put(KeyEvent.KEYCODE_BACK, "Back");
        put(KeyEvent.KEYCODE_DPAD_UP, "Up");
        put(KeyEvent.KEYCODE_DPAD_DOWN, "Down");
        put(KeyEvent.KEYCODE_DPAD_LEFT, "Left");
        put(KeyEvent.KEYCODE_DPAD_RIGHT, "Right");
        put(KeyEvent.KEYCODE_DPAD_CENTER, "Ok");
        put(KeyEvent.KEYCODE_SPACE, "Ok");
        put(KeyEvent.KEYCODE_ENTER, "Ok");
    }};

    /**
     * Used by getSearchAction to map a request action to a native action name and the media types
     * it accepts. For example, openDetails is allowed for Series, while startPlayback is allowed
     * only for Channel.
     */
    private final Map searchActions = new HashMap<String,ActionCategories>() {{
        put("openDetails", new ActionCategories("OpenMediaDetails", new HashSet<String>() {{
            add("Title");
            add("Event");
            add("Recording");
            add("Series");
        }}));
        put("startPlayback", new ActionCategories("StartPlayback", new HashSet<String>() {{
            add("Channel");
        }}));
    }};

    /**
     * Maps key code to action id. init replaces it with the converted defaults, and keysMapping
     * then adds entries or overwrites them per key.
     */
    private Map<Integer,Integer> keyActions = new HashMap<>();

    private final Map<Integer,KeyAction> globalKeyActions = new HashMap<>();

    /**
     * Kept in config order, because getIntentAction stops at the first match.
     */
    private final List<IntentMapping> intentMappings = new ArrayList<>();

    /**
     * Maps action name to id, loaded from config/SolmeVio.json. It stays empty when that file
     * cannot be read or parsed, and then every name lookup returns null.
     */
    private Map<String,Integer> actionIds = new HashMap<>();

    private static RcuKeyMapper instance = null;

    private RcuKeyMapper() {}

    /**
     * Turns key code to name into key code to id. For example, BACK to "Back" becomes BACK to the
     * id of Back. A key whose name has no id is left out.
     */
    private Map remapToActionIds(Map keyNameActions) {
        Map<Integer,Integer> res = new HashMap<>();
        for (Map.Entry<Integer,String> entry : ((Map<Integer,String>)keyNameActions).entrySet()) {
            Integer actionId = actionIds.get(entry.getValue());
            if (actionId == null)
                continue;
            res.put(entry.getKey(), actionId);
        }
        return res;
    }

    public static RcuKeyMapper getInstance() {
        if (instance == null) {
            // The second null check, made under the class lock, stops a thread that waited for the
            // lock from replacing an instance that another thread just created.
            synchronized (RcuKeyMapper.class) {
                if (instance == null) {
                    instance = new RcuKeyMapper();
                }
            }
        }
        return instance;
    }

    /**
     * Reads globalKeysMapping, an object keyed by names that KeyEvent.keyCodeFromString accepts.
     * Each value is an object with action and an optional onlyInForeground flag that defaults to
     * false. Invalid entries are logged and skipped.
     */
    private void parseGlobalKeys(JSONObject config) {
        JSONObject globalKeysConfig = config.optJSONObject("globalKeysMapping");
        if (globalKeysConfig == null)
            return;
        for (Iterator<String> i = globalKeysConfig.keys(); i.hasNext(); ) {
            String keyName = i.next();
            int code = KeyEvent.keyCodeFromString(keyName);
            if (code == KeyEvent.KEYCODE_UNKNOWN) {
                Log.w(TAG, "rcu global key action not configured properly: " + keyName);
                continue;
            }
            JSONObject actionObj = globalKeysConfig.optJSONObject(keyName);
            if (actionObj == null) {
                Log.w(TAG, "rcu global key action not configured properly: " + keyName);
                continue;
            }
            String action = actionObj.optString("action");
            // optString gives an empty string when action is absent, so this single check covers
            // both a missing action and an empty one.
            if (action.isEmpty()) {
                Log.w(TAG, "rcu global key action not configured properly: " + keyName + ":" + actionObj);
                continue;
            }
            boolean onlyInForeground = actionObj.optBoolean("onlyInForeground", false);
            Integer actionId = actionIds.get(action);
            if (actionId == null) {
                Log.w(TAG, "rcu global key action not supported: " + action);
                continue;
            }
            this.globalKeyActions.put(code, new KeyAction(actionId, onlyInForeground));
        }
    }

    /**
     * Returns null rather than an empty set when the array is missing or has no usable entries, so
     * that IntentMapping skips the category check.
     */
    private Set<String> parseCategories(JSONObject intentConfig) {
        JSONArray categoriesArray = intentConfig.optJSONArray("categories");
        if (categoriesArray == null) {
            return null;
        }
        Set<String> categories = new HashSet<>();
        for (int i = 0; i < categoriesArray.length(); i++) {
            String extra = categoriesArray.optString(i);
            if (extra.isEmpty()) {
                Log.w(TAG, "intent categories not configured properly: " + categoriesArray);
                continue;
            }
            categories.add(extra);
        }
        return categories.size() > 0 ? categories : null;
    }

    /**
     * Each entry must be an array of at least two elements, [name, value], both non-empty;
     * elements past the second are ignored. Returns null when no usable pair remains, which turns
     * the extras check off.
     */
    private List<Pair<String, String>> parseExtras(JSONObject intentConfig) {
        JSONArray extrasArray = intentConfig.optJSONArray("extras");
        if (extrasArray == null) {
            return null;
        }
        List<Pair<String,String>> extras = new ArrayList<>();
        for (int i = 0; i < extrasArray.length(); i++) {
            JSONArray mappingArray = extrasArray.optJSONArray(i);
            if (mappingArray == null || mappingArray.length() < 2) {
                Log.w(TAG, "intent extras not configured properly: " + extrasArray);
                continue;
            }
            String extraName = mappingArray.optString(0);
            if (extraName.isEmpty()) {
                Log.w(TAG, "intent extras not configured properly: " + extrasArray);
                continue;
            }
            String extraValue = mappingArray.optString(1);
            if (extraValue.isEmpty()) {
                Log.w(TAG, "intent extras not configured properly: " + extrasArray);
                continue;
            }
            extras.add(Pair.create(extraName, extraValue));
        }
        return extras.size() > 0 ? extras : null;
    }

    /**
     * Needs an intent object and a supported action name, and returns null otherwise so that
     * parseIntents logs the entry. Empty intent action or data become null, so those criteria are
     * skipped; an intent object with none of them matches every intent.
     */
    private IntentMapping parseIntentMapping(JSONObject mappingConfig) {
        JSONObject intentConfig = mappingConfig.optJSONObject("intent");
        if (intentConfig == null) {
            return null;
        }

        String action = mappingConfig.optString("action");
        if (action.isEmpty()) {
            return null;
        }

        boolean onlyInForeground = mappingConfig.optBoolean("onlyInForeground", false);

        Integer actionId = actionIds.get(action);
        if (actionId == null) {
            Log.w(TAG, "intent action not supported: " + action);
            return null;
        }

        String intentAction = intentConfig.optString("action");
        String intentData = intentConfig.optString("data");

        return new IntentMapping(
                actionId,
                onlyInForeground,
                intentAction.isEmpty() ? null : intentAction,
                intentData.isEmpty() ? null : intentData,
                parseExtras(intentConfig),
                parseCategories(intentConfig)
        );
    }

    private void parseIntents(JSONObject config) {
        JSONArray intentsArray = config.optJSONArray("intentsMapping");
        if (intentsArray == null) {
            return;
        }
        for (int i = 0; i < intentsArray.length(); i++) {
            JSONObject mappingObj = intentsArray.optJSONObject(i);
            // Entries that are not objects are skipped without a warning, unlike invalid objects.
            if (mappingObj != null) {
                IntentMapping mapping = parseIntentMapping(mappingObj);
                if (mapping == null) {
                    Log.w(TAG, "intent not configured properly: " + mappingObj);
                    continue;
                }
                intentMappings.add(mapping);
            }
        }
    }

    private void parseKeysMapping(JSONObject config) {
        JSONObject keysMapping = config.optJSONObject("keysMapping");
        if (keysMapping == null) return;

        // With an empty action table no name can resolve, so the scan and its warnings are
        // skipped.
        if (actionIds.isEmpty()) return;

        for (Iterator<String> i = keysMapping.keys(); i.hasNext(); ) {
            String keyName = i.next();
            int code = KeyEvent.keyCodeFromString(keyName);
            if (code == KeyEvent.KEYCODE_UNKNOWN) {
                Log.w(TAG, "rcu key action not configured properly: " + keyName);
                continue;
            }
            // Values here are plain action names, not objects as in globalKeysMapping.
            String action = keysMapping.optString(keyName);
            if (action.isEmpty()) {
                Log.w(TAG, "rcu key action not configured properly: " + keyName);
                continue;
            }
            Integer actionId = actionIds.get(action);
            if (actionId == null) {
                Log.w(TAG, "rcu key action not supported: " + action);
                continue;
            }
            this.keyActions.put(code, actionId);
        }
    }

    private void parseConfig(JSONObject config) {
        // Null when rcu-mapping.json could not be read. The defaults from keyNames then stay in
        // force.
        if (config == null) {
            return;
        }
        parseKeysMapping(config);
        parseGlobalKeys(config);
        parseIntents(config);
    }

    /**
     * Reads every top-level field as an int id. getInt throws JSONException on a value it cannot
     * convert, and init then keeps the previous, empty table.
     */
    private Map parseSolmeVio (JSONObject solmeVio) throws JSONException {
        if (solmeVio == null) {
            return null;
        }
        Map<String,Integer> actionIds = new HashMap<>();
        for (Iterator<String> i = solmeVio.keys(); i.hasNext(); ) {
            String name = i.next();
            int value = solmeVio.getInt(name);
            actionIds.put(name, value);
        }
        return actionIds;
    }

    /**
     * Returns null for an unbound code. When focused, any bound action is returned; when
     * unfocused, an onlyInForeground binding gives null.
     */
    public Integer getGlobalKeyAction(int keyCode, boolean focused) {
        KeyAction key = this.globalKeyActions.get(keyCode);
        if (key == null) {
            return null;
        }
        if (focused) {
            return key.action;
        }
        return key.onlyInForeground ? null : key.action;
    }

    public Integer getIntentAction(Intent intent, boolean focused) {
        // the first matching mapping decides
        for (IntentMapping mapping: intentMappings) {
            if (mapping.matches(intent)) {
                // A matching mapping that is foreground-only returns null while unfocused, without
                // trying later mappings.
                return (mapping.onlyInForeground && !focused) ? null : mapping.nativeAction;
            }
        }
        return null;
    }

    public Integer getActionId(String action) {
        return actionIds.get(action);
    }

    /**
     * Falls back to OpenHome when either argument is null or the pair is not allowed. For example,
     * ("startPlayback", "Title") resolves to OpenHome, and ("openDetails", "Series") resolves to
     * OpenMediaDetails. The result is null when the resolved name is not in actionIds.
     */
    public Integer getSearchAction(String action, String mediaType) {
        String resolvedAction = null;
        if (mediaType == null || action == null) {
            resolvedAction = "OpenHome";
        } else {
            ActionCategories actionCategories = (ActionCategories) searchActions.get(action);
            if (actionCategories == null || !actionCategories.categories.contains(mediaType)) {
                Log.w(TAG, "getSearchAction: action: " + action + " not allowed for type: " + mediaType);
                resolvedAction = "OpenHome";
            } else {
                resolvedAction = actionCategories.action;
            }
        }
        return getActionId(resolvedAction);
    }

    /**
     * Returns null for keys that have neither a default nor a configured binding.
     */
    public Integer getKeyAction(int keyCode) {
        return this.keyActions.get(keyCode);
    }

    /**
     * The order of steps matters: actionIds must be loaded before keyNames are converted and
     * before rcu-mapping.json is parsed, because both steps resolve names through it.
     */
    public void init(Context context) {
        if (this.initialized) {
            Log.d(TAG, "already initialized");
            return;
        }
        this.initialized = true;

        JSONObject solmeVioObj = null;
        try {
            solmeVioObj = AssetReader.readJson(context, "config/SolmeVio.json");
        } catch (FileNotFoundException e) {
            Log.e(TAG,"config/SolmeVio.json not found: " + e);
        } catch (IOException e) {
            Log.e(TAG,"config/SolmeVio.json reading failed: " + e);
        }

        Log.d(TAG, "solmeVioJson: " + (solmeVioObj != null ? solmeVioObj.toString() : "null"));
        try {
            Map parsedActionIds = parseSolmeVio(solmeVioObj);
            // without a config the action table stays empty
            if (parsedActionIds != null) {
                this.actionIds = parsedActionIds;
            }
        } catch (JSONException e) {
            Log.e(TAG,"config/SolmeVio.json parsing failed: " + e);
        }
        // Runs before parseConfig, so that keysMapping entries override these defaults key by key.
        this.keyActions = remapToActionIds(this.keyNames);

        JSONObject rcuMapping = null;
        try {
            rcuMapping = AssetReader.readJson(context, "rcu-mapping.json");
        } catch (FileNotFoundException e) {
            Log.e(TAG,"rcu-mapping.json not found");
        } catch (IOException e) {
            Log.e(TAG,"rcu-mapping.json reading failed: " + e);
        }

        Log.d(TAG, "solmeVioMappingJson: " + (rcuMapping != null ? rcuMapping.toString() : "null"));
        this.parseConfig(rcuMapping);
        Log.d(TAG, "rcuMapping: " + this.keyActions + ":" + globalKeyActions + ":" + intentMappings);
    }
}
