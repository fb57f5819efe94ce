// Stand-in for DataBinderMapper of com.android.databinding:library 3.x, which is not served here.
package android.databinding;

import android.view.View;

import java.lang.reflect.Constructor;

/**
 * Maps layout ids and root tags to binding classes. The served library 1.3.1 builds this class
 * itself (in 1.x the build generated it); the newer build generates DataBinderMapperImpl, a
 * subclass, instead. So a plain DataBinderMapper hands each call to the app's DataBinderMapperImpl.
 */
public class DataBinderMapper {
    private DataBinderMapper mImpl;

    /**
     * A plain public constructor on a concrete class in this stub, whereas the 3.x library's
     * DataBinderMapper is abstract and only its generated subclass is created.
     */
    public DataBinderMapper() {
    }

    private synchronized DataBinderMapper impl() {
        if (mImpl == null) {
            try {
                Constructor<?> constructor = Class.forName("android.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor();
                constructor.setAccessible(true);
                mImpl = (DataBinderMapper) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("the app's android.databinding.DataBinderMapperImpl is missing", e);
            }
        }
        return mImpl;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return impl().getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return impl().getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return impl().convertBrIdToString(id);
    }
}
