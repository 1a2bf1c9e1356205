// Short name for dagger.internal.Factory (served jar): a Factory whose get() is the short b().
package a.b;

import dagger.internal.Factory;

public interface c_2<T> extends javax.a.a_2<T>, Factory<T> {
}
