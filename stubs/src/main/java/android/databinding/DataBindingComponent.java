// Stand-in for the DataBindingComponent interface that the data-binding build generates, which is not served here.
package android.databinding;

/** Would give the instances of binding adapters with instance methods; the app declares no such adapter. */
public interface DataBindingComponent {
}
