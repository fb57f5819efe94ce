// Stands in for the code the Kotlin Android Extensions plugin generated for layout myvideos_layout.
package kotlinx.android.synthetic.main.myvideos_layout

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import org.universal.univer.R

/**
 * Searches the activity's window on every read. It throws if the id is missing or the view is not
 * an appcompat Toolbar.
 */
val Activity.main_toolbar: Toolbar
    get() = findViewById<View>(R.id.main_toolbar) as Toolbar

/**
 * Typed only as View, so any view passes.
 */
val Activity.rescue_btn: View
    get() = findViewById<View>(R.id.rescue_btn) as View

/**
 * Throws unless the view found is an EditText.
 */
val Activity.gift_edt: EditText
    get() = findViewById<View>(R.id.gift_edt) as EditText

/**
 * A plain View lookup, where only a missing id throws.
 */
val Activity.container_myvideos: View
    get() = findViewById<View>(R.id.container_myvideos) as View
