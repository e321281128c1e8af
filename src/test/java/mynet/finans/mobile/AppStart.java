package mynet.finans.mobile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * The start command (see README): runs the app from its launcher against the backend stand-in,
 * prints the texts of the screen it settles on and writes target/start.png. The app's storage is
 * kept in target/start-data between runs, as a device keeps it. Not a test: surefire runs it only
 * when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final Path KEPT = Paths.get("target/start-data");

    @Test
    public void start() throws Exception {
        Path data = RuntimeEnvironment.getTempDirectory().createIfNotExists(BuildConfig.class.getPackage().getName() + "-dataDir");
        copy(KEPT, data);
        TestApp.createApplication();
        TestApp.launch();
        TestApp.settle();
        System.out.println("Screen: " + TestApp.current().getClass().getSimpleName());
        for (String text : TestApp.texts()) {
            System.out.println("  " + text);
        }
        TestApp.screenshot(new File("target/start.png"));
        System.out.println("Screenshot: target/start.png");
        copy(data, KEPT);
    }

    private static void copy(Path from, Path to) throws Exception {
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths.sorted(Comparator.naturalOrder())::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
