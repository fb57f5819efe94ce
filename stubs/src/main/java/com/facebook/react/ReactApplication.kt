// Stand-in for React Native's host API (not served here).
package com.facebook.react

/**
 * The Application that hosts React Native. Its host holds the packages and creates the React
 * context; the activity, the delegate and the headless service reach it through here.
 */
interface ReactApplication {
    val reactNativeHost: ReactNativeHost

    val reactHost: ReactHost
}
