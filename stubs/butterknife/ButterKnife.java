// Stand-in for ButterKnife (AAR only): runs the hand-written <Target>_ViewBinding class of the target or of its nearest superclass.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {

    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        for (Class<?> targetClass = target.getClass(); targetClass != null; targetClass = targetClass.getSuperclass()) {
            String name = targetClass.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            Constructor<? extends Unbinder> constructor;
            try {
                // Unlike ButterKnife, which keeps each class's binding constructor in a cache,
                // this stub looks up the _ViewBinding class again on every bind.
                Class<?> bindingClass = Class.forName(name + "_ViewBinding", true, targetClass.getClassLoader());
                constructor = bindingClass.asSubclass(Unbinder.class).getConstructor(targetClass, View.class);
            } catch (ClassNotFoundException e) {
                continue;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Unable to find binding constructor for " + name, e);
            }
            try {
                return constructor.newInstance(target, source);
            } catch (IllegalAccessException | InstantiationException e) {
                throw new RuntimeException("Unable to invoke " + constructor, e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException("Unable to create binding instance.", cause);
            }
        }
        return Unbinder.EMPTY;
    }
}
