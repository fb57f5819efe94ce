/*
 * Declares an abstract Android Context subtype that adds no members of its own.
 */
package context;

import android.content.Context;

public abstract class AbstractContext extends Context {

}
