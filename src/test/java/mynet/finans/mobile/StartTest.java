package mynet.finans.mobile;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @Test
    public void firstRunGoesThroughTheTutorialToMyPage() throws Exception {
        TestApp.startToMain();
        assertTrue(MirovelCore.isInitialized());
        assertEquals(URLMode.CUSTOM, MirovelCore.urlMode());
        TestApp.waitForScreen(MyPageScreen.class);
        TestApp.waitFor(() -> TestApp.texts().contains("THYAO"));
    }
}
