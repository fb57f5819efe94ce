/*
 * Package-private, so only code in com.bratator can use these categories.
 */
package com.bratator;

/**
 * How MainActivity treats a key besides forwarding it to JS: NoTV keys (any key off a TV) take
 * the default handling, None keys take none, and MediaKey keys are consumed while a player is
 * ready.
 */
enum KeyType {
    NoTV,
    None,
    MediaKey
}
