// Stand-in for React Native's host API (not served here).
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * Makes the native views of one JS component (getName) and sets their props.
 */
public abstract class ViewManager<T extends View> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /**
     * Direct events the views send, by event name: {registrationName: JS prop}. Null for none.
     */
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }

    /**
     * Makes a view as the host does when JS renders the component; reactTag becomes its id.
     */
    public T createView(int reactTag, ThemedReactContext reactContext) {
        // Only makes the view and sets its id; React Native also calls addEventEmitters and
        // applies the initial props here.
        T view = createViewInstance(reactContext);
        view.setId(reactTag);
        return view;
    }

    /**
     * Sets the props JS passes: each key with a @ReactProp setter of that name is set, a null
     * value as the setter's default.
     */
    public void updateProperties(T view, ReadableMap props) {
        // Never calls onAfterUpdateTransaction, which React Native calls on the view after setting
        // the props.
        for (Method setter : getClass().getMethods()) {
            ReactProp prop = setter.getAnnotation(ReactProp.class);
            if (prop == null || !props.hasKey(prop.name())) {
                continue;
            }
            Object value = propValue(prop, setter.getParameterTypes()[1], props);
            try {
                setter.invoke(this, view, value);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException("Cannot set prop " + prop.name() + " of " + getName(), e);
            }
        }
    }

    private static Object propValue(ReactProp prop, Class<?> type, ReadableMap props) {
        String name = prop.name();
        boolean unset = props.isNull(name);
        if (type == boolean.class) {
            return unset ? prop.defaultBoolean() : props.getBoolean(name);
        } else if (type == int.class) {
            return unset ? prop.defaultInt() : props.getInt(name);
        } else if (type == float.class) {
            return unset ? prop.defaultFloat() : (float) props.getDouble(name);
        } else if (type == String.class) {
            return props.getString(name);
        } else if (type == ReadableMap.class) {
            return props.getMap(name);
        } else if (type == ReadableArray.class) {
            return props.getArray(name);
        }
        // React Native also takes double, boxed and Dynamic setters, which fail here.
        throw new IllegalArgumentException("Prop " + name + " has an unsupported type " + type);
    }
}
