/*
 * Page lifecycle hooks: create from a saved Bundle, resume, pause, destroy, save state.
 */
package cv.pager;

import android.content.Context;
import android.os.Bundle;

public interface Page {
    void onPageCreate(Context context, Bundle saveBundle);
    void onPageResume();
    void onPagePause();
    void onPageDestroy();
    Bundle onPageSave();
}
