/*
 * Concrete toolbar binding. The constructor scans the root with mapBindings to fill a two-slot
 * view array, passes the views to the base class and schedules one rebind. The layout declares no
 * variables or observable fields, so the dirty state is a single bit. invalidateAll sets that bit
 * and executeBindings clears it.
 */
package br.com.fennobex.looke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

public class ViewToolbarBindingImpl extends ViewToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The view with id logo goes to slot 1, and slot 0 holds the root toolbar that mapBindings
    // finds through its tag.
    sViewsWithIds.put(R.id.logo, 1);
  }

  public ViewToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the array size: one entry for the root toolbar and one for the logo.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (Toolbar) bindings[0]
        );
    // Clears the tag that marked the root during mapBindings, leaving the view tag empty.
    this.mainToolbar.setTag(null);
    // Stores this binding on the root view so a later lookup of the binding from that view finds
    // it.
    setRootTag(root);
    // Marks the binding dirty and requests a rebind so executeBindings runs after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one bit is needed because no variable can change; setting it forces the next
        // binding pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // There are no included child bindings, so the dirty bit alone decides the answer.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and resets the flags under the same lock as invalidateAll, so hasPendingBindings
      // reports false once this pass has started.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
