package mynet.finans.mobile;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.mynet.view.main.MainActivity;
import com.mirovel.android.mynet.view.tutorial.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startReachesMainScreen() throws Exception {
        TestApp.createApplication();
        assertTrue(MirovelCore.isInitialized());
        assertEquals(URLMode.CUSTOM, MirovelCore.urlMode());
        TestApp.launch();
        TestApp.waitFor(() -> TestApp.current() instanceof TutorialActivity);
        TestApp.current().findViewById(R.id.activityTutorial_imageButton_next).performClick();
        TestApp.waitFor(() -> TestApp.current() instanceof MainActivity);
        Thread.sleep(2000);
        TestApp.idle();
        System.out.println(TestApp.texts());
        TestApp.screenshot(new File("target/main.png"));
    }
}
