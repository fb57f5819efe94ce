// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Calls a native module's @ReactMethod methods as the bridge does for JS: by name, on the native
 * modules thread, with each JS number converted to the parameter's type (int, double, float or
 * their boxes).
 */
public class JavaModuleWrapper {
    private final ReactContext reactContext;
    private final NativeModule module;

    public JavaModuleWrapper(ReactContext reactContext, NativeModule module) {
        this.reactContext = reactContext;
        this.module = module;
    }

    /**
     * Queues the call and returns at once; the Future completes when the method has returned (its
     * promise, if any, may settle later) and holds what the method threw.
     */
    public Future<Void> invoke(String methodName, Object... args) {
        // Finds the method by name and argument count; React Native's wrapper gets a method id and
        // a native array of JS arguments and runs the call on the calling thread.
        Method method = findMethod(methodName, args.length);
        FutureTask<Void> call = new FutureTask<>(() -> {
            try {
                method.invoke(module, convert(method.getParameterTypes(), args));
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            }
            return null;
        });
        reactContext.runOnNativeModulesQueueThread(call);
        return call;
    }

    private Method findMethod(String methodName, int argCount) {
        for (Method method : module.getClass().getDeclaredMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)
                    && method.getParameterCount() == argCount) {
                method.setAccessible(true);
                return method;
            }
        }
        throw new IllegalArgumentException(module.getName() + " has no method " + methodName + " of " + argCount + " arguments");
    }

    private static Object[] convert(Class<?>[] types, Object[] args) {
        Object[] converted = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            Class<?> type = types[i];
            if (arg instanceof Number && (type == int.class || type == Integer.class)) {
                arg = ((Number) arg).intValue();
            } else if (arg instanceof Number && (type == double.class || type == Double.class)) {
                arg = ((Number) arg).doubleValue();
            } else if (arg instanceof Number && (type == float.class || type == Float.class)) {
                arg = ((Number) arg).floatValue();
            }
            converted[i] = arg;
        }
        return converted;
    }
}
