// Stand-in for androidx.viewbinding, which no registry serves: the interface every generated binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
