// Short name for ButterKnife's internal Utils (stand-in under stubs/butterknife/internal): it inherits Utils' short a (findOptionalViewAsType) and b (findRequiredViewAsType).
package butterknife.a;

import butterknife.internal.Utils;

public final class a_2 extends Utils {

    private a_2() {
    }
}
